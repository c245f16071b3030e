/*
 * Opens the shared MongoDB client and the "video_calling" database on App, then copies the privacy
 * policy text into Realm. The text is the "content" field of the first document in
 * "privacypolicy", saved as a TableSetUp row under ID_PRIVACY_POLICY. Other jobs read the database
 * handle set here. Whatever happens, AppVersionJob is queued next.
 */
package com.belbenor.randomcall.livechat.syncjob

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.belbenor.randomcall.livechat.App
import com.belbenor.randomcall.livechat.syncjob.databse.APP_CONNECTION_STRING
import com.belbenor.randomcall.livechat.syncjob.databse.ID_PRIVACY_POLICY
import com.belbenor.randomcall.livechat.syncjob.databse.api.insetIntTableSetUp
import com.belbenor.randomcall.livechat.syncjob.databse.table.TableSetUp
import com.mongodb.MongoClient
import com.mongodb.MongoClientURI
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject

class AppPrivacyPolicyJob : Job(
    Params(HIGH)
        .requireNetwork()
        .persist()
) {
    @Throws(Throwable::class)
    public override fun onRun() {
        var realm: Realm? = null
        try {
            val uri = MongoClientURI(APP_CONNECTION_STRING)
            // Replaces App's client and database on every run.
            App.getInstance().mongoClient = MongoClient(uri)
            App.getInstance().mongoDatabase =
                checkNotNull(App.getInstance().mongoClient.getDatabase("video_calling"))
            realm = Realm.getDefaultInstance()
            val document =
                App.getInstance().mongoDatabase?.getCollection("privacypolicy")?.find()
                    ?.first()
            // An empty collection gives null, so nothing is stored.
            if (document != null) {
                try {
                    val data = JSONObject(document.toJson()).getString("content")
                    val tableSetup = storeData(ID_PRIVACY_POLICY, data)
                    insetIntTableSetUp(realm, tableSetup)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            realm?.close()
            // Queued even when the fetch fails, so the job chain continues.
            App.getInstance().mainJobManager.addJobInBackground(AppVersionJob())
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

    private fun storeData(id: Int, data: String): TableSetUp {
        val tableSetUp = TableSetUp()
        tableSetUp.id = id
        tableSetUp.configString = data
        return tableSetUp
    }
}
