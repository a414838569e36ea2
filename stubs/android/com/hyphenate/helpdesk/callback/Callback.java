// Stand-in for the Hyphenate helpdesk SDK: the result callback of logout.
package com.hyphenate.helpdesk.callback;

/**
 * Only onSuccess here; the SDK's Callback also declares onError and onProgress.
 */
public interface Callback {
    void onSuccess();
}
