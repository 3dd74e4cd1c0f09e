/*
 * Holds a version-check response and decides whether the caller should update by comparing its
 * version string with properties.versionNo. isNeedUpdate reads only properties: it stops early
 * when isExistsNewUpdate is "0", otherwise parses both strings into four-part Versions and
 * compares them part by part.
 */
package com.pelvatix.upgrade.misapi

import timber.log.Timber

class CheckVersionResp(
        val properties: Properties = Properties(),

        val records: List<Record> = listOf()
) {

    /**
     * Of these fields, only isExistsNewUpdate and versionNo are used by isNeedUpdate.
     */
    data class Properties(
            val updateRemark: String = "",
            val isMustUpdate: String = "",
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
     * Parts are compared in order from first to four, so an earlier part always outweighs all
     * later ones.
     */
    data class Version(val first: Int,
                       val second: Int,
                       val third: Int,
                       val four: Int
    )

    private fun parseVersion(versionText: String): Version {
        val v = versionText.split(".")
        // Each dot-separated part goes through toIntOrNull(), so a part that is blank or not a
        // number falls back to 0. An empty versionText splits into one empty part and parses as
        // 0.0.0.0.
        val first = if (v.isNotEmpty()) v[0].toIntOrNull() ?: 0 else 0
        val second = if (v.size > 1) v[1].toIntOrNull() ?: 0 else 0
        val third = if (v.size > 2) v[2].toIntOrNull() ?: 0 else 0
        val four = if (v.size > 3) v[3].toIntOrNull() ?: 0 else 0
        return Version(first, second, third, four)
    }

    fun isNeedUpdate(version: String): Boolean {
        // Only the exact string "0" skips the comparison; any other value goes on to the version
        // check.
        if (this.properties.isExistsNewUpdate == "0") {
            return false
        }

        val current = parseVersion(version)
        val remote = parseVersion(this.properties.versionNo)


        Timber.e("isNeedUpdate(): version = $version, current = $current, remote = $remote")

        // This is true only when remote is strictly newer, so equal versions return false.
        // Example: current "1.2.9" and remote "1.3" match on first, then 3 > 2 on second, so the
        // result is true.
        return (remote.first > current.first)
                || (remote.first == current.first && remote.second > current.second)
                || (remote.first == current.first && remote.second == current.second && remote.third > current.third)
                || (remote.first == current.first && remote.second == current.second && remote.third == current.third && remote.four > current.four)
    }
}
