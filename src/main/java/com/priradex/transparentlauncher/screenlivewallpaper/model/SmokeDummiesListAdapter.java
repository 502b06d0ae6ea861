/*
 * Lists a fixed set of drawable resource ids from the shared supporter's getDummiesOrg. Each row
 * has a checkbox that shows whether its id is in the supporter's getDummies selection. Ticking or
 * unticking a box adds or removes that id through a callback built in onCreateViewHolder, and the
 * last selected id cannot be unticked. Row taps and long presses go to onClickListener with
 * (isLongClick, layout position). The adapter keeps no list of its own: getItemCount and binding
 * read the supporter's list on every call, and this adapter signals no changes to it.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.click.DialogAndItemClickListener;

import app.ui.binding.CheckBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.priradex.transparentlauncher.screenlivewallpaper.R;

import listeners.IndexedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SmokeDummiesListAdapter extends RecyclerView.Adapter<SmokeDummiesListAdapter.ColorViewModel> {
    /**
     * Passed unchanged to every holder; its Boolean result matters only for long presses.
     */
    private final Function2<Boolean, Integer, Boolean> onClickListener;

    public static final class ColorViewModel extends RecyclerView.ViewHolder {
        private final CheckBinding binding;

        public ColorViewModel(CheckBinding checkBinding, Function2<? super Integer, ? super Boolean, Unit> onDeleteListener, final Function2<? super Boolean, ? super Integer, Boolean> onClickListener) {
            super(checkBinding.rootView);
            Intrinsics.checkNotNullParameter(checkBinding, "binding");
            Intrinsics.checkNotNullParameter(onDeleteListener, "onDeleteListener");
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.binding = checkBinding;
            // Taps go through IndexedClickListener with kind 2 and the checkbox through
            // DialogAndItemClickListener with kind 2, while the long press calls its handler
            // directly and returns the handler's result.
            checkBinding.rootView.setOnClickListener(new IndexedClickListener(onClickListener, this, 2));
            checkBinding.rootView.setOnLongClickListener(view -> _init_$lambda$1(onClickListener, this, view));
            checkBinding.checkBox.setOnClickListener(new DialogAndItemClickListener(this, onDeleteListener, 2));
        }

        private static final void _init_$lambda$0(Function2 onClickListener, ColorViewModel colorViewModel, View view) {
            Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
            Intrinsics.checkNotNullParameter(colorViewModel, "this$0");
            // Tap: the callback's result is ignored.
            onClickListener.invoke(Boolean.FALSE, Integer.valueOf(colorViewModel.getLayoutPosition()));
        }

        private static final boolean _init_$lambda$1(Function2 onClickListener, ColorViewModel colorViewModel, View view) {
            Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
            Intrinsics.checkNotNullParameter(colorViewModel, "this$0");
            return ((Boolean) onClickListener.invoke(Boolean.TRUE, Integer.valueOf(colorViewModel.getLayoutPosition()))).booleanValue();
        }

        private static final void _init_$lambda$2(ColorViewModel colorViewModel, Function2 onDeleteListener, View view) {
            Intrinsics.checkNotNullParameter(colorViewModel, "this$0");
            Intrinsics.checkNotNullParameter(onDeleteListener, "$onDeleteListener");
            // isChecked already holds the new state, because a checkbox toggles itself before its
            // click listener runs.
            boolean isChecked = colorViewModel.binding.checkBox.isChecked();
            // The change goes through when another id stays selected or when the box was just
            // ticked. With one selected id, unticking it reverts the box and shows a toast, so
            // this path never empties a one-entry selection. With two selected, unticking goes
            // through and leaves one.
            if (SupporterKt.getSupporter().getDummies().size() > 1 || isChecked) {
                onDeleteListener.invoke(Integer.valueOf(colorViewModel.getLayoutPosition()), Boolean.valueOf(isChecked));
                return;
            }
            // Puts back the tick that the click just removed.
            colorViewModel.binding.checkBox.setChecked(true);
            Toast.makeText(colorViewModel.binding.rootView.getContext(), "At least one Image is to be selected", Toast.LENGTH_SHORT).show();
        }

        public final void bind(int resId) {
            // A boxed Integer model makes Glide treat resId as a drawable resource.
            Glide.with(this.binding.rootView.getContext()).load(Integer.valueOf(resId)).into(this.binding.icon);
            // This is set on every bind because holders are reused for other rows. setChecked does
            // not fire the click listener, so it leaves the selection untouched.
            this.binding.checkBox.setChecked(SupporterKt.getSupporter().getDummies().contains(Integer.valueOf(resId)));
        }

        public static void handleItemClick(Function2 onClickListener, ColorViewModel colorViewModel, View view) {
            _init_$lambda$0(onClickListener, colorViewModel, view);
        }

        public static void handleCheckClick(ColorViewModel colorViewModel, Function2 onDeleteListener, View view) {
            _init_$lambda$2(colorViewModel, onDeleteListener, view);
        }
    }

    public SmokeDummiesListAdapter(Function2<? super Boolean, ? super Integer, Boolean> onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.onClickListener = (Function2<Boolean, Integer, Boolean>) onClickListener;
    }

    @Override
    public void onBindViewHolder(ColorViewModel holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position indexes getDummiesOrg, the same list that getItemCount measures.
        holder.bind(SupporterKt.getSupporter().getDummiesOrg().get(position).intValue());
    }

    @Override
    public int getItemCount() {
        return SupporterKt.getSupporter().getDummiesOrg().size();
    }

    @Override
    public ColorViewModel onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dummy_list_item, (ViewGroup) null, false);
        // Resolves the dummy_list_item views; the id of the first missing view is reported
        int missingId = R.id.del_image;
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.del_image);
        if (checkBox != null) {
            missingId = R.id.img_iv;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.img_iv);
            if (icon != null) {
                CheckBinding bind = new CheckBinding((ConstraintLayout) view, checkBox, icon);
                return new ColorViewModel(bind, new Function2<Integer, Boolean, Unit>() {
                    @Override
                    public Unit invoke(Integer num, Boolean bool) {
                        // Unboxes and forwards the holder's layout position and the checkbox's new
                        // state.
                        invoke(num.intValue(), bool.booleanValue());
                        return Unit.INSTANCE;
                    }

                    // Adds or removes the dummy at the given position from the selected dummies
                    public final void invoke(int position, boolean selected) {
                        if (selected) {
                            // Maps the row position back to its id in getDummiesOrg before
                            // updating the selection.
                            SupporterKt.getSupporter().getDummies().add(SupporterKt.getSupporter().getDummiesOrg().get(position));
                        } else {
                            // Removes by value, not by index, because the argument is the boxed
                            // Integer taken from getDummiesOrg.
                            SupporterKt.getSupporter().getDummies().remove(SupporterKt.getSupporter().getDummiesOrg().get(position));
                        }
                    }
                }, this.onClickListener);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
