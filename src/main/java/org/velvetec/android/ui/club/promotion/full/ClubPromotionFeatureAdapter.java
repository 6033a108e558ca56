/*
 * Feeds a list of promotion features into a RecyclerView, with one inflated club_promotion_full
 * layout per item. onCreateViewHolder inflates the layout and wraps it in a FeatureViewHolder,
 * which binds the generated view binding once. onBindViewHolder then hands the feature at that
 * position to the binding's promotionView. The item count is read from the list on each call, so
 * the list and the adapter's notifications must change together.
 */
package org.velvetec.android.ui.club.promotion.full;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.ClubPromotionFullBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import org.velvetec.android.R;

public final class ClubPromotionFeatureAdapter
    extends RecyclerView.Adapter<ClubPromotionFeatureAdapter.FeatureViewHolder>
{
    private final Context context;
    private final List<ClubPromotionFullFeatureView.ClubPromotionFullFeature> features;

    @SuppressWarnings("unchecked")
    public ClubPromotionFeatureAdapter(Context context, List<? extends ClubPromotionFullFeatureView.ClubPromotionFullFeature> features)
    {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(features, "features");
        this.context = context;
        // The cast only relabels the wildcard list type for reading. The adapter keeps the
        // caller's list object, not a copy, and never writes to it.
        this.features = (List<ClubPromotionFullFeatureView.ClubPromotionFullFeature>) features;
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder featureViewHolder, int i)
    {
        Intrinsics.checkNotNullParameter(featureViewHolder, "holder");
        // RecyclerView passes positions from 0 to getItemCount()-1, so get(i) stays in range as
        // long as the list is not changed without notifying the adapter.
        featureViewHolder.getBinding().promotionView.bind((ClubPromotionFullFeatureView.ClubPromotionFullFeature) features.get(i));
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself. Passing the
        // parent still lets the layout's root params be resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.club_promotion_full, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new FeatureViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        return features.size();
    }

    public final class FeatureViewHolder extends RecyclerView.ViewHolder {
        private final ClubPromotionFullBinding binding;

        public FeatureViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Binding once per holder lets every later onBindViewHolder reuse the looked-up child
            // views instead of searching the hierarchy again.
            ClubPromotionFullBinding clubPromotionFullBindingBind = ClubPromotionFullBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(clubPromotionFullBindingBind, "bind(...)");
            this.binding = clubPromotionFullBindingBind;
        }

        public final ClubPromotionFullBinding getBinding() {
            return this.binding;
        }
    }
}
