/*
 * Flow collector whose behaviour is picked by index, with field and targetView holding the objects
 * each case needs. Case 0 takes a Boolean and runs field as a callback when it is true, or
 * targetView, if not null, when it is false. Case 1 and every other index take a MemberUserInfo.
 * They dismiss the tip dialog in field and, when the value is not null, set RESULT_OK and finish
 * an activity: for case 1 the one held by the login plugin in targetView, otherwise targetView
 * itself.
 */
package com.garvevia.base.util;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.garvevia.commonbase.bean.MemberUserInfo;
import com.garvevia.login.qq.QqLoginPlugin;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class MemberInfoCollector implements FlowCollector {
   public final int index;
   public final Object field;
   public final Object targetView;

   public MemberInfoCollector(int index, Object field, Object targetView) {
      this.index = index;
      this.field = field;
      this.targetView = targetView;
   }

   /**
    * Finishes each case synchronously and returns Unit.INSTANCE without suspending.
    */
   public Object emit(Object value, Continuation continuation) {
      switch (this.index) {
         case 0:
            // value must be a non-null Boolean; unboxing null throws NullPointerException.
            if ((Boolean)value) {
               Function0 onTrue = (Function0)this.field;
               onTrue.invoke();
            } else {
               Function0 onFalse = (Function0)this.targetView;
               if (onFalse != null) {
                  onFalse.invoke();
               }
            }

            return Unit.INSTANCE;
         case 1:
            MemberUserInfo qqInfo = (MemberUserInfo)value;
            QMUITipDialog qqDialog = (QMUITipDialog)this.field;
            // Dismissed before the null check, so the dialog closes whether or not user info
            // arrived.
            qqDialog.dismiss();
            if (qqInfo != null) {
               // The plugin's activity is read and null-checked separately for each step, so a
               // missing activity just skips that step.
               Activity resultActivity = ((QqLoginPlugin)this.targetView).activity;
               if (resultActivity != null) {
                  resultActivity.setResult(Activity.RESULT_OK);
               }

               Activity finishingActivity = ((QqLoginPlugin)this.targetView).activity;
               if (finishingActivity != null) {
                  finishingActivity.finish();
               }
            }

            return Unit.INSTANCE;
         default:
            MemberUserInfo info = (MemberUserInfo)value;
            QMUITipDialog dialog = (QMUITipDialog)this.field;
            dialog.dismiss();
            if (info != null) {
               // Here targetView must itself be a ComponentActivity; the result is set before
               // finish so the caller receives RESULT_OK.
               ComponentActivity activity = (ComponentActivity)this.targetView;
               activity.setResult(Activity.RESULT_OK);
               activity.finish();
            }

            return Unit.INSTANCE;
      }
   }
}
