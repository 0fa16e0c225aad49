/*
 * Adapts the link-click callback to a LinkHandler, pairing each clicked SafeShoppingLink with the
 * position fixed at construction.
 */
package listeners;

import com.renvarix.encuentra24.views.RecyclerViewRalveVexLinks;

import links.SafeShoppingLink;

final public class LinkClickListener implements RecyclerViewRalveVexLinks.OnLinkClickedListener {

    public interface LinkHandler {
        void handle(int position, SafeShoppingLink link);
    }

    final LinkHandler listener;
    /**
     * Final, so it is never updated if the item later moves.
     */
    final int position;

    public LinkClickListener(LinkHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onLinkClicked(SafeShoppingLink safeShoppingLink) {
        this.listener.handle(this.position, safeShoppingLink);
    }
}
