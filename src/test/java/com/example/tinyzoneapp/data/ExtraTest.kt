/*
 * Pins formatUrl: without the flag it drops the scheme, www and trailing slash, with the flag the
 * URL is returned unchanged, and blank input gives the fallback.
 */
package com.example.tinyzoneapp.data

import com.example.tinyzoneapp.extra.Extra
import org.junit.Assert.assertEquals
import org.junit.Test

class ExtraTest {
    @Test
    fun formatUrl() {
        assertEquals("example.com/a", Extra.formatUrl("https://www.example.com/a/", null, false))
        assertEquals("https://www.example.com/a/", Extra.formatUrl("https://www.example.com/a/", null, true))
        assertEquals("No URL", Extra.formatUrl(" ", "No URL", false))
    }
}
