/*
 * Stateless helper that formats urls for display.
 */
package com.example.tinyzoneapp.extra

object Extra {

    /**
     * The url as a list row shows it: without scheme, leading "www." and trailing "/" unless
     * [keepWhole]; [blankText], when not null, stands in for a blank url.
     */
    fun formatUrl(url: String, blankText: String?, keepWhole: Boolean): String {
        if (url.isBlank() && blankText != null) return blankText
        if (keepWhole) return url
        return url.substringAfter("://").removePrefix("www.").removeSuffix("/")
    }
}
