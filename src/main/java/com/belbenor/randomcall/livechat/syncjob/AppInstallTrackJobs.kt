/*
 * Records each install token in the MongoDB "installtrack" collection and keeps a per-version user
 * count in "version_table". A token with no record gets a new record at version "64", but only if
 * that version row exists, and that row's count goes up by one. A token stored under another
 * version is rewritten to "64", and one user moves from the old version row to the "64" row. Both
 * paths save "64" locally in Realm through a TableSetUp row. Whatever happens, the Realm is closed
 * and a CustomAdsJob is queued next.
 */
package com.belbenor.randomcall.livechat.syncjob

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.belbenor.randomcall.livechat.App
import com.belbenor.randomcall.livechat.syncjob.databse.ID_INSTALL_TACK_VERSION
import com.belbenor.randomcall.livechat.syncjob.databse.api.insetIntTableSetUp
import com.belbenor.randomcall.livechat.syncjob.databse.table.TableSetUp
import com.mongodb.client.model.Filters
import com.mongodb.client.model.UpdateOneModel
import com.mongodb.client.model.UpdateOptions
import io.realm.Realm
import org.bson.Document
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * High priority and needs a network connection; persist() keeps the queued job, with its token,
 * across app restarts.
 */
class AppInstallTrackJobs(private val newToken: String) : Job(
    Params(HIGH)
        .requireNetwork()
        .persist()
) {
    /**
     * Set once at construction, so the stored datetime is when the job was created, not when it
     * ran.
     */
    private var formattedDate: String

    init {
        val c = Calendar.getInstance()
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        formattedDate = dateFormat.format(c.time)
    }

    @Throws(Throwable::class)
    public override fun onRun() {
        // Opened outside the try so that the finally block can always close it.
        val realm = Realm.getDefaultInstance()
        try {
            val installTrackCollection =
                App.getInstance().mongoDatabase?.getCollection("installtrack")
            val installTrackDocument =
                installTrackCollection?.find(Filters.eq("token", newToken))?.first()
            // Null when the token has no record, and also when the database handle on App is null,
            // because the safe calls short-circuit.
            if (installTrackDocument == null) {
                val versionCollection =
                    App.getInstance().mongoDatabase
                        ?.getCollection("version_table")
                val versionDocument =
                    versionCollection?.find(
                        Filters.eq(
                            "code",
                            "64"
                        )
                    )
                        ?.first()
                // The install is counted only for a version that already has a row in
                // version_table.
                if (versionDocument != null) {
                    installTrackCollection?.insertOne(
                        Document()
                            .append("token", newToken)
                            .append("app_version", "64")
                            .append("datetime", formattedDate)
                    )
                    val cmd = Document()
                    cmd.append("users", 1)
                    App.getInstance().mongoDatabase?.getCollection("version_table")
                        ?.updateOne(
                            Filters.eq(
                                "code",
                                "64"
                            ), Document("\$inc", cmd), UpdateOptions().upsert(true)
                        )
                    val tableSetup =
                        addDataIntoTbale("64")
                    // Saves the version locally only after both remote writes have returned.
                    insetIntTableSetUp(realm, tableSetup)
                }
            } else {
                val json = installTrackDocument.toJson()
                if (json != "") {

                    try {
                        // If app_version is missing, this throws JSONException, which is caught
                        // below, so nothing changes for this token.
                        val version = JSONObject(json).getString("app_version")
                        if (version != "64") {
                            // The record takes the current version before the counts move, so a
                            // failed write never moves them twice
                            val updateData = Document()
                                .append("token", newToken)
                                .append("app_version", "64")
                                .append("datetime", formattedDate)
                            installTrackCollection.updateOne(
                                Filters.eq("token", newToken),
                                Document("\$set", updateData),
                                UpdateOptions().upsert(true)
                            )

                            // Move the user count from the stored version to the current one
                            val updates: MutableList<UpdateOneModel<Document>> =
                                ArrayList()
                            // For a stored version "60": row "60" loses one user and row "64"
                            // gains one. upsert(false) means a missing row is skipped, never
                            // created.
                            var query = Filters.eq("code", version)
                            var update = Document().append("users", -1)
                            var options = UpdateOptions().upsert(false)
                            updates.add(UpdateOneModel(query, Document("\$inc", update), options))
                            query = Filters.eq("code", "64")
                            update = Document().append("users", 1)
                            options = UpdateOptions().upsert(false)
                            updates.add(UpdateOneModel(query, Document("\$inc", update), options))
                            val versionCollection =
                                App.getInstance().mongoDatabase
                                    ?.getCollection("version_table")
                            // Sends both increments in a single bulk request.
                            versionCollection?.bulkWrite(updates)

                            val tableSetup =
                                addDataIntoTbale("64")
                            insetIntTableSetUp(realm, tableSetup)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            realm.close()
            // Runs after success and failure alike, so CustomAdsJob always follows.
            App.getInstance().mainJobManager?.addJobInBackground(CustomAdsJob())
        }
    }

    override fun onAdded() {}

    @Throws(Throwable::class)
    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
    }

    override fun shouldReRunOnThrowable(
        throwable: Throwable,
        runCount: Int,
        maxRunCount: Int
    ): RetryConstraint? {
        return null
    }

    /**
     * The row is keyed by ID_INSTALL_TACK_VERSION, with the version string as its config value.
     */
    private fun addDataIntoTbale(data: String): TableSetUp {
        val tableSetUp = TableSetUp()
        tableSetUp.id = ID_INSTALL_TACK_VERSION
        tableSetUp.configString = data
        return tableSetUp
    }

}
