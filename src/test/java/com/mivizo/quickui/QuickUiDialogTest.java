/*
 * Drives three quickui widgets inside a Robolectric-built AppCompatActivity and checks that each
 * one shows and reports the user's press through its callback. Each test writes the pressed side
 * into the shared pressed field and compares it afterwards, and setUp builds a fresh activity
 * before every test. The main looper is idled after each show or click because fragment commits
 * and dismissals run as posted work, so earlier assertions would see the old state.
 */
package com.mivizo.quickui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivizo.quickui.flexbox.adapter.FlexboxAdapter;
import com.mivizo.quickui.flexbox.bean.FlexboxBean;
import com.mivizo.quickui.superdialog.SmartDialog;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.mivizo.quickui.utils.ToastUtil;
import com.zalnorel.osaio.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quickui dialogs and toasts show and report the button pressed. */
@RunWith(RobolectricTestRunner.class)
public class QuickUiDialogTest extends AppTest {

    /**
     * Rebuilt in setUp for every test, so no dialog or fragment state carries over from one test
     * to the next.
     */
    private AppCompatActivity activity;
    /**
     * Set by the button callbacks and null until one of them runs, so an assertion on it fails if
     * the press never reached the listener.
     */
    private String pressed;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void smartDialogShowsAndReportsPositiveButton() {
        // The dialog is shown through the activity's fragment manager, so its Dialog is only
        // checked after the looper idle below has run the transaction.
        SmartDialog dialog = SmartDialog.build(activity.getSupportFragmentManager(), activity);
        dialog.setTitle("Delete device?")
                .setContentText("It leaves the home.")
                .setPositiveTextName("Delete")
                .setNegativeTextName("Cancel")
                .setOnPositive(d -> {
                    pressed = "positive";
                    // The callbacks are Kotlin functions returning Unit, so each Java lambda must
                    // return Unit.INSTANCE.
                    return Unit.INSTANCE;
                })
                .setOnNegative(d -> {
                    pressed = "negative";
                    return Unit.INSTANCE;
                })
                .show();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());
        assertEquals("Delete device?", ((TextView) shown.findViewById(R.id.txt_title)).getText().toString());
        // Clicking the real button view checks both the callback wiring and that the dialog closes
        // itself once the callback has run.
        shown.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("positive", pressed);
        assertFalse(shown.isShowing());
    }

    @Test
    public void confirmDialogReportsRightButton() {
        AlertDialog dialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(activity, "Reset", "Reset the device?",
                android.R.string.cancel, android.R.string.ok, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                        pressed = "left";
                    }

                    @Override
                    public void onClickRight() {
                        pressed = "right";
                    }
                });
        assertTrue(dialog.isShowing());
        // BUTTON_POSITIVE carries the right-hand label (ok here) and must call onClickRight; the
        // idle lets the dismissal finish before isShowing is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("right", pressed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void flexboxChipWithoutColorShowsSelected() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        FlexboxAdapter adapter = new FlexboxAdapter(activity);
        list.setAdapter(adapter);
        adapter.setData(Collections.singletonList(new FlexboxBean("Kitchen", 1)));
        // The list is never attached to a window, so it is measured and laid out by hand at
        // exactly 1080 by 1920; without this layout getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View chip = list.getChildAt(0);
        assertEquals("Kitchen", ((TextView) chip.findViewById(R.id.tvTitle)).getText().toString());
        // With no colour given in the bean, the chip's GradientDrawable fill must equal
        // ui_text_color, the selected look the test name refers to.
        assertEquals(activity.getColor(R.color.ui_text_color),
                ((GradientDrawable) chip.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void toastShowsText() {
        // ShadowToast records the text of the latest toast as soon as it is shown, so no looper
        // idle is needed before reading it.
        ToastUtil.showToast(activity, "Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }
}
