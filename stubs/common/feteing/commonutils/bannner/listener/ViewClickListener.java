// Stand-in for the BGABanner fork in common.feteing.commonutils (bannner package): a small working replacement.
package common.feteing.commonutils.bannner.listener;

/**
 * A click listener that ignores a second click within one second (as OnViewClickListener).
 */
public abstract class ViewClickListener extends OnViewClickListener {
}
