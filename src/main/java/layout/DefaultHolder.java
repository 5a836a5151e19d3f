/*
 * A plain value holder: the constructor stores the three references as given, with no null checks,
 * and getParent returns only the parent, leaving target and provider to other readers.
 */
package layout;

import android.view.ViewGroup;

/** The default ad holder: keeps the parent view and the ad's target and provider. */
public final class DefaultHolder implements Container.Holder {
    public final ViewGroup parent;
    public final com.my.target.H_2 target;
    public final com.ironsource.F1_2 provider;

    public DefaultHolder(ViewGroup parent, com.my.target.H_2 target, com.ironsource.F1_2 provider) {
        this.parent = parent;
        this.target = target;
        this.provider = provider;
    }

    @Override
    public ViewGroup getParent() {
        return parent;
    }
}
