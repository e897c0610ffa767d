/*
 * Shows a list of router brands and, on a tap, opens RouterConfigureActivity for the chosen brand.
 * launch starts the page. onCreate binds the views, sets the title and attaches RouterAdapter. The
 * adapter asks RouterConfigureActivity for the number of brands (ROUTER_TYPE_COUNT) and for each
 * brand's name. Each row's position is turned into a 1-based router type, which is used both for
 * the label and for the page opened on a tap.
 */
package com.braderix.yrxtuya.router.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.braderix.appcore.base.ui.BaseActivity;
import com.braderix.yrxtuya.R;

/**
 * Router help: lists the router brands; a tap opens RouterConfigureActivity with the steps that turn
 * on the 2.4 GHz Wi-Fi of that brand.
 */
public class RouterSettingActivity extends BaseActivity {

    ImageView ivLeft;
    TextView tvTitle;
    RecyclerView rcvRouterConfigure;

    /**
     * Only starts the activity with no extras; the brand is chosen later on this page.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, RouterSettingActivity.class));
    }

    /**
     * An Activity is a Context, so this hands it to launch unchanged.
     */
    public static void launchFromRN(Activity activity) {
        launch(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_setting);
        // Binding runs after setContentView and before the next lines use tvTitle and
        // rcvRouterConfigure.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.yrxtuya_router_setting_title);
        rcvRouterConfigure.setLayoutManager(new LinearLayoutManager(this));
        rcvRouterConfigure.setAdapter(new RouterAdapter());
    }

    /**
     * Only the back arrow (ivLeft) is handled, and it closes the page; clicks on other views do
     * nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        }
    }

    private class RouterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Converts 16 dp to pixels; for example, density 3 gives 48 px, and any fraction is
            // cut off.
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // TextView.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Router types start at 1, so position 0 maps to type 1.
            int type = position + 1;
            ((TextView) holder.itemView).setText(RouterConfigureActivity.getRouterName(type));
            // The listener is set again on each bind because holders are reused for other
            // positions; the lambda keeps this row's type.
            holder.itemView.setOnClickListener(v -> RouterConfigureActivity.launch(RouterSettingActivity.this, type));
        }

        @Override
        public int getItemCount() {
            return RouterConfigureActivity.ROUTER_TYPE_COUNT;
        }
    }
}
