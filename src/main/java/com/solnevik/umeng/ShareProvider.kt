/*
 * Subclasses FileProvider with no added behavior, so it can be declared as a separate content
 * provider.
 */
package com.solnevik.umeng

import androidx.core.content.FileProvider

class ShareProvider : FileProvider()
