/*
 * Adapts AdPlanAdapter's static selectPlan to a java9 Consumer: each accepted object is cast to
 * AdPlan and selected on the held adapter.
 */
package app.ads.adapters;

import com.renvarix.encuentra24.model.AdPlan;

import java9.util.function.Consumer;


public final class AdPlanConsumer implements Consumer
{
    public final AdPlanAdapter adapter;

    public AdPlanConsumer(AdPlanAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object obj)
    {
        AdPlanAdapter.selectPlan(this.adapter, (AdPlan) obj);
    }

    @Override
    public Consumer andThen(Consumer consumer)
    {
        return Consumer.super.andThen(consumer);
    }
}
