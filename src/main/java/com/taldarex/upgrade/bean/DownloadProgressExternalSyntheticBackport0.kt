/*
 * Declares an empty class in this package, with no members, fields or behavior.
 */
package com.taldarex.upgrade.bean

class `DownloadProgress$$ExternalSyntheticBackport0`
