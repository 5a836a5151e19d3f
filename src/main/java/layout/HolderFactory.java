/*
 * Lets layout code ask for a holder without choosing its class.
 */
package layout;

import android.view.ViewGroup;

/** Makes the view holder that an ad layout is shown in. */
public interface HolderFactory {
    Container.Holder createHolder(ViewGroup viewGroup, com.my.target.H_2 target, com.ironsource.F1_2 provider);
}
