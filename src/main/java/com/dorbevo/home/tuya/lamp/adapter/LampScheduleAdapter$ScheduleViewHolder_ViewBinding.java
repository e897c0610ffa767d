/*
 * Fills the ScheduleViewHolder's view fields from a row's root view and releases them again. The
 * constructor finds each view by its id and casts it to the field's type. unbind clears the holder
 * reference and every field set here, so the binding stops holding the row's views. A second
 * unbind on the same binding throws.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivizo.quickui.switchwidget.SwitchButton;
import com.braderix.yrxtuya.R;

public class LampScheduleAdapter$ScheduleViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder whose fields are filled. unbind sets this to null, and that is how a repeated unbind
    * is detected.
    */
   private LampScheduleAdapter.ScheduleViewHolder target;

   @UiThread
   public LampScheduleAdapter$ScheduleViewHolder_ViewBinding(LampScheduleAdapter.ScheduleViewHolder target, View view) {
      this.target = target;
      // ButterKnife's findRequiredViewAsType fails when the id is absent from the layout or the
      // view has a different type. The quoted field name goes into that error message.
      target.btnItemScheduleSwitch = (SwitchButton) Utils.findRequiredViewAsType(view, R.id.btnItemScheduleSwitch, "field 'btnItemScheduleSwitch'", SwitchButton.class);
      target.btnItemScheduleDelete = (ImageView) Utils.findRequiredViewAsType(view, R.id.btnItemScheduleDelete, "field 'btnItemScheduleDelete'", ImageView.class);
      target.btnItemScheduleConfirm = (TextView) Utils.findRequiredViewAsType(view, R.id.btnItemScheduleConfirm, "field 'btnItemScheduleConfirm'", TextView.class);
      target.tvItemScheduleFromTime = (TextView) Utils.findRequiredViewAsType(view, R.id.tvItemScheduleFromTime, "field 'tvItemScheduleFromTime'", TextView.class);
      target.tvItemScheduleToTime = (TextView) Utils.findRequiredViewAsType(view, R.id.tvItemScheduleToTime, "field 'tvItemScheduleToTime'", TextView.class);
      target.tvItemScheduleWeekDays = (TextView) Utils.findRequiredViewAsType(view, R.id.tvItemScheduleWeekDays, "field 'tvItemScheduleWeekDays'", TextView.class);
      target.ivCycleTime = (ImageView) Utils.findRequiredViewAsType(view, R.id.ivCycleTime, "field 'ivCycleTime'", ImageView.class);
      target.tvItemScheduleFromState = (TextView) Utils.findRequiredViewAsType(view, R.id.tvItemScheduleFromState, "field 'tvItemScheduleFromState'", TextView.class);
      target.vItemScheduleCenter = (TextView) Utils.findRequiredViewAsType(view, R.id.vItemScheduleCenter, "field 'vItemScheduleCenter'", TextView.class);
      target.tvItemScheduleToState = (TextView) Utils.findRequiredViewAsType(view, R.id.tvItemScheduleToState, "field 'tvItemScheduleToState'", TextView.class);
      // These three tap areas are bound as plain View. The adapter only sets their visibility and
      // click listeners.
      target.vSwitch = Utils.findRequiredView(view, R.id.vSwitch, "field 'vSwitch'");
      target.vConfirm = Utils.findRequiredView(view, R.id.vConfirm, "field 'vConfirm'");
      target.vDelete = Utils.findRequiredView(view, R.id.vDelete, "field 'vDelete'");
   }

   @Override
   @CallSuper
   public void unbind() {
      LampScheduleAdapter.ScheduleViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target before the fields makes the null check above throw on any later call.
         this.target = null;
         // Nulls each field assigned in the constructor, in the same order. The holder's container
         // field is not bound here, so it is left alone.
         target.btnItemScheduleSwitch = null;
         target.btnItemScheduleDelete = null;
         target.btnItemScheduleConfirm = null;
         target.tvItemScheduleFromTime = null;
         target.tvItemScheduleToTime = null;
         target.tvItemScheduleWeekDays = null;
         target.ivCycleTime = null;
         target.tvItemScheduleFromState = null;
         target.vItemScheduleCenter = null;
         target.tvItemScheduleToState = null;
         target.vSwitch = null;
         target.vConfirm = null;
         target.vDelete = null;
      }
   }
}
