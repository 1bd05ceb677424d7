// Stand-in for ZoomPreviewPicture (com.previewlibrary): a small working replacement.
package com.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a full-screen preview of pictures, paged, starting at a given one, with a dot or number
 * indicator. The back key closes it, and so does a tap if setSingleFling(true). Pictures load
 * through ZoomMediaLoader's loader.
 */
public final class GPreviewBuilder {

    public enum IndicatorType {
        Dot, Number
    }

    private final Activity activity;
    private final List<IThumbViewInfo> data = new ArrayList<>();
    private int currentIndex;
    private boolean singleFling;
    private boolean drag;
    private IndicatorType type = IndicatorType.Dot;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(@NonNull Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(@NonNull List<T> imgUrls) {
        data.clear();
        data.addAll(imgUrls);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    /** Whether a single tap on a picture closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        this.singleFling = singleFling;
        return this;
    }

    /** Whether dragging a picture down closes the preview; this stand-in closes on tap only. */
    public GPreviewBuilder setDrag(boolean drag) {
        this.drag = drag;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        this.type = type;
        return this;
    }

    /**
     * Unlike the library, which opens its own preview activity, this stub shows a dialog fragment,
     * so it does nothing unless the activity is a FragmentActivity, and it also does nothing when
     * there are no pictures.
     */
    public void start() {
        if (!(activity instanceof FragmentActivity) || data.isEmpty()) {
            return;
        }
        PreviewFragment fragment = new PreviewFragment();
        fragment.items = new ArrayList<>(data);
        fragment.startIndex = Math.max(0, Math.min(currentIndex, data.size() - 1));
        fragment.type = type;
        fragment.singleFling = singleFling;
        fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "gpreview");
    }

    /** The preview itself: a full-screen dialog holding a ViewPager of pictures. */
    public static class PreviewFragment extends DialogFragment {
        List<IThumbViewInfo> items;
        int startIndex;
        IndicatorType type;
        boolean singleFling;
        private TextView indicator;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            if (items == null) {
                // Recreated without its pictures: close.
                dismissAllowingStateLoss();
                return dialog;
            }
            FrameLayout root = new FrameLayout(requireContext());
            root.setBackgroundColor(Color.BLACK);
            ViewPager pager = new ViewPager(requireContext());
            pager.setAdapter(new PicturesAdapter());
            root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            indicator = new TextView(requireContext());
            indicator.setTextColor(Color.WHITE);
            root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            indicator.setPadding(0, 0, 0, 48);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    showIndicator(position);
                }
            });
            pager.setCurrentItem(startIndex);
            showIndicator(startIndex);
            dialog.setContentView(root);
            return dialog;
        }

        private void showIndicator(int position) {
            if (items.size() < 2) {
                indicator.setText("");
            } else if (type == IndicatorType.Number) {
                indicator.setText((position + 1) + "/" + items.size());
            } else {
                StringBuilder dots = new StringBuilder();
                for (int i = 0; i < items.size(); i++) {
                    dots.append(i == position ? "●" : "○");
                }
                indicator.setText(dots);
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
        }

        private class PicturesAdapter extends PagerAdapter {

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (singleFling) {
                            dismissAllowingStateLoss();
                        }
                    }
                });
                ZoomMediaLoader.getInstance().getLoader().displayImage(PreviewFragment.this,
                        items.get(position).getUrl(), new MySimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource) {
                                image.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                image.setImageDrawable(errorDrawable);
                            }

                            @Override
                            public void onLoadStarted() {
                            }
                        });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        }
    }
}
