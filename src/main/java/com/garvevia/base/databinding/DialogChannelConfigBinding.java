/*
 * Holds typed references to the views of the dialog_channel_config layout and offers static
 * factories that produce the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. The concrete subclass that fills the fields is therefore chosen by the
 * data binding runtime, not by these methods. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garvevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvevia.base.R;

public abstract class DialogChannelConfigBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton byDefault;

  @NonNull
  public final RadioGroup channelGroup;

  @NonNull
  public final TextView confirm;

  /**
   * Receives views already found in the inflated tree; the fields are final, so each keeps
   * pointing at the same view for the binding's whole life.
   */
  public DialogChannelConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton byDefault, RadioGroup channelGroup, TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.byDefault = byDefault;
    this.channelGroup = channelGroup;
    this.confirm = confirm;
  }

  /**
   * root supplies layout parameters for the dialog's top view, and attachToRoot decides whether
   * that view is also added to root.
   */
  @NonNull
  public static DialogChannelConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChannelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChannelConfigBinding>inflateInternal(inflater, R.layout.dialog_channel_config, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChannelConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChannelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChannelConfigBinding>inflateInternal(inflater, R.layout.dialog_channel_config, null, false, component);
  }

  /**
   * Wraps a view that was already inflated instead of inflating a new one, so the view is expected
   * to come from dialog_channel_config.
   */
  public static DialogChannelConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChannelConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<DialogChannelConfigBinding>bind(component, view, R.layout.dialog_channel_config);
  }
}
