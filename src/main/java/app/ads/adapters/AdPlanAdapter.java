/*
 * Lists the plans an ad can be published under and keeps at most one selected plan, held by
 * reference. setPlans copies the given plans into the adapter's own list, dropping any previous
 * ones, and preselects one through the fee comparison before a full refresh. preselectPlan can
 * then override that choice by plan code. A tap on the row, or a touch release on its HTML
 * description, calls setSelectedPlan, which stores the plan, notifies the listener and redraws all
 * rows so the marker moves.
 */
package app.ads.adapters;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.model.AdPlan;

import java.util.ArrayList;

import java9.util.stream.StreamSupport;

import util2.StringUtils;

public class AdPlanAdapter extends RecyclerView.Adapter
{
    private final PlanSelectionListener listener;
    private       ArrayList             plans;
    /**
     * bindPlan compares this by reference, so it shows as selected only when it is one of the
     * objects held in plans.
     */
    private       AdPlan                selectedPlan;

    public AdPlanAdapter(PlanSelectionListener listener)
    {
        this.listener = listener;
    }

    public static void selectPlan(AdPlanAdapter adapter, AdPlan plan)
    {
        adapter.setSelectedPlan(plan);
    }

    static void selectPlanFromTouch(AdPlanAdapter adapter, AdPlan plan)
    {
        adapter.setSelectedPlan(plan);
    }

    /**
     * The listener is called before the redraw, and it is called even when the same plan is chosen
     * again.
     */
    private void setSelectedPlan(AdPlan selectedPlan)
    {
        this.selectedPlan = selectedPlan;
        listener.onPlanSelected();
        notifyDataSetChanged();
    }

    private void onPlanClick(AdPlan plan, View view)
    {
        setSelectedPlan(plan);
    }

    private static int comparePlanFees(AdPlan plan1, AdPlan plan2)
    {
        // Negative when plan1 has the lower fee, so min() picks the cheapest plan. The difference
        // is cast to int.
        return (int) (plan1.getFee() - plan2.getFee());
    }

    @Override
    public int getItemCount()
    {
        ArrayList arrayList = plans;
        return arrayList != null ? arrayList.size() : 0;
    }

    public AdPlan getSelectedPlan()
    {
        return selectedPlan;
    }

    public void bindPlan(PlanViewHolder holder, int position)
    {
        final AdPlan plan = (AdPlan) plans.get(position);
        holder.display(plan);
        holder.itemView.setOnClickListener(view -> onPlanClick(plan, view));
        holder.selectedView.setVisibility(plan == selectedPlan ? View.VISIBLE : View.GONE);
        // Watches raw touch events on the description WebView. Returning false lets the WebView
        // handle the same events itself.
        holder.descriptionView.setOnTouchListener(new View.OnTouchListener()
        {
            // 0 idle, 1 pressed, 2 dragging, 3 anything else
            private int touchState = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_MOVE:
                        if (touchState == 1 || touchState == 2)
                        {
                            touchState = 2;
                        }
                        else
                        {
                            touchState = 3;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        touchState = 0;
                        // Every release selects the plan whatever touchState was, so a drag that
                        // ends on the description also selects it.
                        AdPlanAdapter.selectPlanFromTouch(AdPlanAdapter.this, plan);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (touchState == 0)
                        {
                            touchState = 1;
                        }
                        else
                        {
                            touchState = 3;
                        }
                        break;
                    default:
                        touchState = 3;
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new PlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_add_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindPlan((PlanViewHolder) holder, position);
    }

    public void setPlans(ArrayList plans)
    {
        if (this.plans == null)
        {
            // The adapter fills its own list, so later changes to the caller's list do not reach
            // it.
            this.plans = new ArrayList();
        }
        else
        {
            this.plans.clear();
        }
        if (plans != null)
        {
            this.plans.addAll(plans);
            if (!this.plans.isEmpty())
            {
                // Preselect the cheapest plan
                StreamSupport.stream((ArrayList<AdPlan>) this.plans).min((plan1, plan2) ->
                {
                    return comparePlanFees(plan1, plan2);
                }).ifPresent(new AdPlanConsumer(this));
            }
        }
        notifyDataSetChanged();
    }

    public void preselectPlan(String planCode)
    {
        // Does nothing when there are no plans or the code is empty. If several plans share the
        // code, the last one wins. Neither the listener nor a redraw is triggered here.
        if (this.plans != null && !this.plans.isEmpty() && !StringUtils.isEmpty(planCode))
        {
            for (AdPlan plan : (ArrayList<AdPlan>) this.plans)
            {
                if (planCode.equals(plan.getPlan()))
                {
                    selectedPlan = plan;
                }
            }
        }
    }

    public interface PlanSelectionListener
    {
        void onPlanSelected();
    }

    public static class PlanViewHolder extends RecyclerView.ViewHolder
    {
        private final WebView descriptionView;
        private final TextView  expDaysView;
        private final TextView  priceView;
        private final View      selectedView;

        PlanViewHolder(View itemView)
        {
            super(itemView);
            descriptionView = itemView.findViewById(R.id.ad_add_plan_item_description);
            selectedView    = itemView.findViewById(R.id.ad_plan_selected);
            WebSettings webSettings = descriptionView.getSettings();
            webSettings.setDefaultTextEncodingName("utf-8");
            // Color 0 is fully transparent, so the row background shows through. Layer type 1 is
            // LAYER_TYPE_SOFTWARE.
            descriptionView.setBackgroundColor(0);
            descriptionView.setLayerType(1, null);
            expDaysView = itemView.findViewById(R.id.ad_add_plan_item_exp_days);
            priceView   = itemView.findViewById(R.id.ad_add_plan_item_price);
        }

        void display(AdPlan plan)
        {
            if (plan != null)
            {
                // Loads the description as HTML with an empty base URL and explicit UTF-8. A null
                // plan leaves the previous content in the views.
                descriptionView.loadDataWithBaseURL("", plan.getDescription(), "text/html; charset=utf-8", null, null);
                expDaysView.setText(plan.getExpDaysFormatted());
                priceView.setText(plan.getFeeWithCurrencyShort());
            }
        }
    }
}
