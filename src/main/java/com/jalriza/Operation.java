package com.jalriza;

/**
 * What every proxied operation has: the title of the dialog that asks the user, the SDK version
 * that it needs, and its allowed value as its table gives it.
 */
public class Operation {
    public final int mDialogTitleResId;
    public final int mMinimumSdkVersion;
    public final int mAllowed;

    public Operation(int dialogTitleResId, int minimumSdkVersion, int allowed) {
        mDialogTitleResId = dialogTitleResId;
        mMinimumSdkVersion = minimumSdkVersion;
        mAllowed = allowed;
    }
}
