/*
 * Describes one player record that serves both as a Gson model read from JSON and as a Room table
 * row. Each field maps to its JSON key through @SerializedName and is stored as a column, and id
 * is the primary key. Every other field is nullable, so a JSON object that lacks a key still
 * deserializes, with that property left null. The class implements java.io.Serializable, so Java
 * serialization of an instance also writes both VsMatchEntity lists, and their elements must be
 * serializable as well. Room cannot store List columns by itself, so the database must register a
 * type converter for upcomingMatchesList and currentMatchesList.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.player

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
data class PlayerEntity(
    @PrimaryKey
    @SerializedName("id")
    val id: String,
    @SerializedName("assist")
    val assist: Int?,
    @SerializedName("avgPlayerPts")
    val avgPlayerPts: Double?,
    @SerializedName("avgPlayerValue")
    val avgPlayerValue: Double?,
    @SerializedName("bR")
    val bR: Int?,
    @SerializedName("cCode")
    val cCode: String?,
    @SerializedName("cS")
    val cS: Int?,
    @SerializedName("category1")
    val category1: Double?,
    @SerializedName("category10")
    val category10: Double?,
    @SerializedName("category11")
    val category11: Double?,
    @SerializedName("category12")
    val category12: Double?,
    @SerializedName("category13")
    val category13: Double?,
    @SerializedName("category14")
    val category14: Double?,
    @SerializedName("category15")
    val category15: Double?,
    @SerializedName("category2")
    val category2: Double?,
    @SerializedName("category3")
    val category3: Double?,
    @SerializedName("category4")
    val category4: Double?,
    @SerializedName("category5")
    val category5: Double?,
    @SerializedName("category6")
    val category6: Double?,
    @SerializedName("category7")
    val category7: Double?,
    @SerializedName("category8")
    val category8: Double?,
    @SerializedName("category9")
    val category9: Double?,
    @SerializedName("gC")
    val gC: Int?,
    @SerializedName("gOB")
    val gOB: Int?,
    @SerializedName("gS")
    val gS: Int?,
    @SerializedName("isActive")
    val isActive: Int?,
    @SerializedName("isPlayed")
    val isPlayed: Int?,
    @SerializedName("lastGdPoints")
    val lastGdPoints: Double?,
    @SerializedName("latinName")
    val latinName: String?,
    @SerializedName("mOM")
    val mOM: Int?,
    @SerializedName("mOMPts")
    val mOMPts: Int?,
    @SerializedName("matchAtd")
    val matchAtd: String?,
    @SerializedName("mdId")
    val mdId: String?,
    @SerializedName("oG")
    val oG: Int?,
    @SerializedName("pC")
    val pC: Int?,
    @SerializedName("pDName")
    val pDName: String?,
    @SerializedName("pE")
    val pE: Int?,
    @SerializedName("pFName")
    val pFName: String?,
    @SerializedName("pM")
    val pM: Int?,
    @SerializedName("pS")
    val pS: Int?,
    @SerializedName("pStatus")
    val pStatus: String?,
    @SerializedName("rC")
    val rC: Int?,
    @SerializedName("saves")
    val saves: Int?,
    @SerializedName("selInPer")
    val selInPer: Double?,
    @SerializedName("selOutPer")
    val selOutPer: Double?,
    @SerializedName("selPer")
    val selPer: Double?,
    @SerializedName("skill")
    val skill: Int?,
    @SerializedName("tId")
    val tId: String?,
    @SerializedName("tName")
    val tName: String?,
    @SerializedName("teamPlayed")
    val teamPlayed: Int?,
    @SerializedName("totPts")
    val totPts: Int?,
    @SerializedName("trained")
    val trained: String?,
    @SerializedName("value")
    val value: Double?,
    @SerializedName("yC")
    val yC: Int?,
    @SerializedName("upcomingMatchesList")
    val upcomingMatchesList: List<VsMatchEntity>?,
    @SerializedName("currentMatchesList")
    val currentMatchesList: List<VsMatchEntity>?,
    var roi: Double? = 0.0,
    @SerializedName("minsPlyd")
    val minsPlyd: Int?,
    @SerializedName("mTransferIn")
    val mTransferIn: Int?,
    @SerializedName("mTransferOut")
    val mTransferOut: Int?,
    @SerializedName("rating")
    val rating: Float?,
    @SerializedName("dTotPts")
    val dTotPts: Double?,
    @SerializedName("qStatus")
    val qStatus: String?
) : Serializable {

}
