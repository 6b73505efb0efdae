/*
 * Pairs a numeric file id with a user id for a deletion.
 */
package com.evrorex.wosjwd.data.bean

data class DeleteRequest(
    val fileId: Long,
    val userId: String
)
