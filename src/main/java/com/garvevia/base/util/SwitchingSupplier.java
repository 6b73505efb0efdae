/*
 * A Function0 that returns a different object for each index. Its results are app-wide
 * dependencies (a config repository, the login state holder, a configured OkHttpClient, shared
 * preferences), LiveData mapped from the user info, new main-screen fragments, or Unit. Each
 * invoke computes its value again, so for the fragments and the HTTP client every call yields a
 * new instance and any reuse is up to the caller.
 */
package com.garvevia.base.util;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.garvevia.base.base.buyvip.CheckableToggleFunction;
import com.garvevia.base.di.AppComponent;
import com.evrorex.wosjwd.module.doc.DocFragment;
import com.evrorex.wosjwd.module.home.HomeFragment;
import com.evrorex.wosjwd.module.main.MineFragment;
import com.evrorex.wosjwd.module.template.TemplateFragment;

import app.AppContext;
import injection.SingletonComponentImpl;
import util.DependencyLocator;
import state.LoginStateHolder;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchingSupplier implements Function0 {
   public final int index;

   public SwitchingSupplier(int index) {
      this.index = index;
   }

   public Object invoke() {
      switch (this.index) {
         case 0:
            // Looks up the AppComponent entry for the application and casts it to
            // SingletonComponentImpl so that it can read the provider directly.
            return ((SingletonComponentImpl)DependencyLocator.get(AppContext.getApplication(), AppComponent.class)).configRepositoryProvider.get();
         case 1:
            return LoginStateHolder.INSTANCE;
         case 2:
            // Maps the user info LiveData through CheckableToggleFunction(2); case 3 does the same
            // with variant 1. The mapping only runs while the result is observed.
            return Transformations.map((LiveData) UserSessionState.getUserInfoLiveData(), new CheckableToggleFunction(2));
         case 3: {
            Lazy stateLazy = UserSessionState.stateLazy;
            LiveData mapped = Transformations.map((LiveData) UserSessionState.getUserInfoLiveData(), new CheckableToggleFunction(1));
            return mapped;
         }
         case 4:
            return Unit.INSTANCE;
         case 5:
            return Unit.INSTANCE;
         case 6:
            // Cases 6 to 9 each build a new fragment; adding it to a container is left to the
            // caller.
            return new HomeFragment();
         case 7:
            return new TemplateFragment();
         case 8:
            return new DocFragment();
         case 9:
            return new MineFragment();
         case 10: {
            int stateCode = MineFragment.stateCode;
            return Unit.INSTANCE;
         }
         case 11:
            // 15-second connect and 30-second read timeouts, with ServerSettingInterceptor added
            // to every request.
            return (new okhttp3.OkHttpClient.Builder()).connectTimeout(15L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).addInterceptor(new com.garvevia.base.data.net.ServerSettingInterceptor()).build();
         default: {
            // Reached by any index outside 0 to 11.
            Context context = AppContext.application;
            if (context == null) {
               // Fails fast with IllegalStateException when AppContext.application has not been
               // set.
               throw new IllegalStateException("ViewX Library \u5c1a\u672a\u521d\u59cb\u5316\uff01\n\u5982\u679c\u4f7f\u7528\u4e86 tools:node=\"remove\" \u7981\u7528\u4e86\u81ea\u52a8\u521d\u59cb\u5316\uff0c\u8bf7\u52a1\u5fc5\u5728 Application.onCreate() \u4e2d\u624b\u52a8\u8c03\u7528 LibManager.init(this)");
            }
            // The preferences file is named after the package; mode 0 is Context.MODE_PRIVATE.
            return context.getSharedPreferences(context.getPackageName(), 0);
         }
      }
   }
}
