/*
 * Copies every document of the MongoDB "fake_video" collection into TableFake rows in Realm, then
 * picks the next job. Each document is turned into JSON, its ObjectId and filename are extracted,
 * and storeData prefixes the filename with APP_FAKE_CALL, which holds whatever AppConfigJobs last
 * assigned. When the stored ID_INSTALL_TACK_VERSION value is exactly "64", the finally block
 * queues CustomAdsJob. Otherwise it queues AppInstallTrackJobs once a Firebase instance ID token
 * arrives.
 */
package com.belbenor.randomcall.livechat.syncjob

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.firebase.iid.FirebaseInstanceId
import com.belbenor.randomcall.livechat.App
import com.belbenor.randomcall.livechat.syncjob.databse.APP_FAKE_CALL
import com.belbenor.randomcall.livechat.syncjob.databse.ID_INSTALL_TACK_VERSION
import com.belbenor.randomcall.livechat.syncjob.databse.api.insertIntoTableFake
import com.belbenor.randomcall.livechat.syncjob.databse.api.retrieveConfigData
import com.belbenor.randomcall.livechat.syncjob.databse.table.TableFake
import com.mongodb.MongoExecutionTimeoutException
import com.mongodb.MongoSocketClosedException
import com.mongodb.MongoSocketReadException
import com.mongodb.client.FindIterable
import com.mongodb.client.MongoCollection
import com.mongodb.client.MongoDatabase
import io.realm.Realm
import org.bson.Document
import org.json.JSONException
import org.json.JSONObject

class AppFakeVideoJob : Job(Params(HIGH).requireNetwork().persist()) {

    override fun onAdded() {

    }

    override fun onRun() {
        // Declared outside the try so the finally block can still reach it after a failure.
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()
            // Retrieve a database
            val database: MongoDatabase? = App.getInstance().mongoDatabase

            // Retrieve the collection
            val col: MongoCollection<Document>? = database?.getCollection("fake_video")

            // find() with no filter iterates over the whole collection.
            val cursor: FindIterable<Document>? = col?.find()

            cursor?.forEach {
                if (it.toJson() != null) {
                    try {
                        val json = JSONObject(it.toJson())

                        // Get the "_id" object and extract the "\$oid" value
                        val id = json.getJSONObject("_id")
                        // toJson writes ObjectIds in extended JSON form as {"$oid": "..."}, so the
                        // hex id sits under that key.
                        val oidValue = id.getString("\$oid")

                        val filename = json.getString("filename")
                        // storeData always returns an object, so this check never fails.
                        val tableFake = checkNotNull(storeData(oidValue, filename))

                        insertIntoTableFake(realm, tableFake)

                    } catch (e: JSONException) {
                        // These per-document catches let one malformed document be skipped without
                        // stopping the loop.
                        e.printStackTrace()
                    } catch (e: IllegalStateException){
                        e.printStackTrace()
                    }

                }
            }


        } catch (e: NullPointerException) {
            // An exception caught here ends the iteration early. Rows inserted before it stay in
            // Realm.
            e.printStackTrace()
        } catch (e: MongoSocketClosedException) {
            e.printStackTrace()
        } catch (e: MongoExecutionTimeoutException) {
            e.printStackTrace()
        }catch (e: MongoSocketReadException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            checkNotNull(realm).let {
                val configRead = retrieveConfigData(realm, ID_INSTALL_TACK_VERSION)
                // Only an exact "64" sends the flow to CustomAdsJob. Any other stored value leads
                // to install tracking.
                if (configRead !="null" && configRead !="NO_DATA_FOUND" && configRead == "64"){
                    realm.close()
                    App.getInstance().mainJobManager?.addJobInBackground(
                        CustomAdsJob()
                    )
                }else{
                    realm.close()
                    // The Realm is closed before the asynchronous token request. Only the success
                    // listener queues AppInstallTrackJobs, so a failed token request queues
                    // nothing.
                    FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->

                        App.getInstance().mainJobManager?.addJobInBackground(
                            AppInstallTrackJobs(instanceIdResult.token)
                        )
                    }
                }
            }

        }
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {

    }

    override fun shouldReRunOnThrowable(
        throwable: Throwable,
        runCount: Int,
        maxRunCount: Int
    ): RetryConstraint? {

        return null
    }

    private fun storeData(id: String,filename: String): TableFake? {
        val tableFake = TableFake()
        tableFake.id = id
        // For example, a prefix P and a filename f.mp4 are stored as Pf.mp4.
        tableFake.filename = APP_FAKE_CALL + filename
        return tableFake
    }
}
