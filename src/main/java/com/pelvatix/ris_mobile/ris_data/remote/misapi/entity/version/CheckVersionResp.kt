/*
 * Holds a version-check response, made of the latest release's properties plus a list of records,
 * and decides whether the installed app version is older than the remote one. isNeedUpdate first
 * returns false when isExistsNewUpdate is "0". Otherwise it parses both version strings into four
 * integers through parseVersion and parsePart and compares them part by part. Records are not read
 * by the comparison.
 */
package com.pelvatix.ris_mobile.ris_data.remote.misapi.entity.version

import timber.log.Timber

class CheckVersionResp(
    val properties: Properties = Properties(),
    val records: List<Record> = emptyList()
) {
    /**
     * isNeedUpdate reads only versionNo and isExistsNewUpdate from here; the empty-string default
     * for versionNo parses to 0.0.0.0.
     */
    data class Properties(
        val updateRemark: String = "",
        val isMustUpdate: Boolean = false,
        val versionNo: String = "",
        val downloadUrl: String = "",
        val isExistsNewUpdate: String = "",
        val QCodeImagePath: String = "",
        val adaptOSRemark: String = "",
        val applyUser: String = "",
        val excuteStatus: Int = 0,
        val isSilentlyUpdate: String = "",
        val modifyBy: String = "",
        val releaseDate: String = "",
        val reviewEmpID: Int = 0,
        val reviewEmpName: String = "",
        val reviewStatus: Int = 0
    )

    /**
     * Unlike Properties, every field here is a nullable string, including the status and ID
     * fields.
     */
    data class Record(
        val QCodeImagePath: String? = null,
        val adaptOSRemark: String? = null,
        val applyUser: String? = null,
        val downloadUrl: String? = null,
        val excuteStatus: String? = null,
        val isExistsNewUpdate: String? = null,
        val isMustUpdate: String? = null,
        val isSilentlyUpdate: String? = null,
        val modifyBy: String? = null,
        val releaseDate: String? = null,
        val reviewEmpID: String? = null,
        val reviewEmpName: String? = null,
        val reviewStatus: String? = null,
        val updateRemark: String? = null,
        val versionNo: String? = null
    )

    /**
     * Parts are compared most-significant first; any part after the fourth is dropped.
     */
    data class Version(
        val first: Int,
        val second: Int,
        val third: Int,
        val four: Int
    )

    // Splits a dotted version string into up to four numeric parts; missing parts are 0.
    private fun parseVersion(version: String): Version {
        val r = version.split(".")
        /**
         * split always returns at least one element, so this branch always parses r[0]. A part
         * is read from its leading digits; a part without leading digits, including an empty one, is 0.
         */
        val first = if (r.isNotEmpty()) parsePart(r[0]) else 0
        val second = if (r.size > 1) parsePart(r[1]) else 0
        val third = if (r.size > 2) parsePart(r[2]) else 0
        val four = if (r.size > 3) parsePart(r[3]) else 0

        return Version(first, second, third, four)
    }

    /**
     * Example: " 12b" trims and keeps "12", giving 12, while "x1" gives 0; a digit run too large
     * for Int makes toIntOrNull return null, which also gives 0.
     */
    private fun parsePart(part: String): Int =
        part.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0

    fun isNeedUpdate(version: String): Boolean {
        // Only the exact string "0" stops here; an empty or any other value goes on to the
        // comparison.
        if(properties.isExistsNewUpdate == "0") return false

        val current: Version = parseVersion(version)
        val remote: Version = parseVersion(properties.versionNo)

        // Logs at error level on every call, not only on failure.
        Timber.e("isNeedUpdate(): version = $version, current = $current, remote = $remote")
        // True only when remote is strictly greater. For example, current "1.2.9" becomes
        // (1,2,9,0) and remote "1.3" becomes (1,3,0,0); the first parts are equal and 3 > 2, so
        // the result is true. Equal versions give false.
        return (
                remote.first > current.first ||
                        (remote.first == current.first &&
                                remote.second > current.second) ||
                        (remote.first == current.first &&
                                remote.second == current.second &&
                                remote.third > current.third) ||
                        (remote.first == current.first &&
                                remote.second == current.second &&
                                remote.third == current.third &&
                                remote.four > current.four)
                )
    }
}
