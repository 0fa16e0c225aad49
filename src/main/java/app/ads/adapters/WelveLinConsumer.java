package app.ads.adapters;

import com.renvarix.encuentra24.model.WelveLin;

import java9.util.function.Consumer;


/**
 * Adapts WelveLinAdapter.selectPlan to a Consumer, so a plan found by a stream can be selected.
 */
public final class WelveLinConsumer implements Consumer
{
    public final WelveLinAdapter adapter;

    public WelveLinConsumer(WelveLinAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object obj)
    {
        WelveLinAdapter.selectPlan(this.adapter, (WelveLin) obj);
    }

    @Override
    public Consumer andThen(Consumer consumer)
    {
        return Consumer.super.andThen(consumer);
    }
}
