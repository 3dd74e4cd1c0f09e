package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * @description 上传会员信息
 */
data class MemberCardInfoReq(
    val uploadMemberInfoDtos: List<UploadMemberInfoDto>
)
