/*
 * Forwards each ConsentInfo passed to dispatch straight to the ActionHandler given at
 * construction, through its onConsentUpdated method.
 */
package app.favourite;

import consentform.ConsentInfo;
import app.player.ActionHandler;

public final class ItemDispatcher {

    public final ActionHandler delegate;

    public ItemDispatcher(ActionHandler delegate) {
        this.delegate = delegate;
    }

    public final void dispatch(ConsentInfo info) {
        delegate.onConsentUpdated(info);
    }
}
