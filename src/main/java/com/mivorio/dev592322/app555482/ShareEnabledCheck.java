/*
 * Lets the provider's shareCheck decide whether ActivityChooserModel.chooseActivity returns an
 * intent. A true result makes that method record nothing and return null.
 */
package com.mivorio.dev592322.app555482;

final class ShareEnabledCheck implements ChooseActivityPolicy {
    final ShareActionProvider provider;

    private ShareEnabledCheck(ShareActionProvider provider) {
        this.provider = provider;
    }

    ShareEnabledCheck(ShareActionProvider provider, byte unused) {
        this(provider);
    }

    @Override
    public final boolean isAvailable() {
        boolean hasIntent = false;
        // With no shareCheck set, this reports false, so the choice goes ahead.
        if (this.provider.shareCheck != null) {
            hasIntent = this.provider.shareCheck.check();
        }

        return hasIntent;
    }
}
