/*
 * Loads the app's connection settings from Firebase Remote Config, stores them as Realm rows, and
 * then queues the next sync job. onRun sets a one-hour minimum fetch interval and starts
 * fetchAndActivate. All the real work happens in the completion listener after onRun has returned.
 * The listener parses the "App_Data_1" JSON, assigns the shared globals in the databse package,
 * and writes one TableSetUp row per ID constant through insetIntTableSetUp. Its finally block
 * always closes the Realm and queues AppPrivacyPolicyJob, so the chain continues even when parsing
 * fails.
 */
package com.belbenor.randomcall.livechat.syncjob

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.belbenor.randomcall.livechat.App
import com.belbenor.randomcall.livechat.syncjob.databse.APP_ASSET_LOCATION
import com.belbenor.randomcall.livechat.syncjob.databse.APP_CALL_CONNECTION
import com.belbenor.randomcall.livechat.syncjob.databse.APP_CALL_CONNECTION_VIDEO_NODE
import com.belbenor.randomcall.livechat.syncjob.databse.APP_CONNECTION_STRING
import com.belbenor.randomcall.livechat.syncjob.databse.APP_FAKE_CALL
import com.belbenor.randomcall.livechat.syncjob.databse.APP_MAIN_CONNECTION_STRING
import com.belbenor.randomcall.livechat.syncjob.databse.APP_SOCKET_CONNECTION
import com.belbenor.randomcall.livechat.syncjob.databse.FREEONESIGNAL
import com.belbenor.randomcall.livechat.syncjob.databse.ID_ADS_ASSETS_PATH
import com.belbenor.randomcall.livechat.syncjob.databse.ID_CALL
import com.belbenor.randomcall.livechat.syncjob.databse.ID_CALL_PATH
import com.belbenor.randomcall.livechat.syncjob.databse.ID_CONNECTION
import com.belbenor.randomcall.livechat.syncjob.databse.ID_FAKE_VIDEO_URL
import com.belbenor.randomcall.livechat.syncjob.databse.ID_MAIN_CONNECTION
import com.belbenor.randomcall.livechat.syncjob.databse.ID_SOCKET
import com.belbenor.randomcall.livechat.syncjob.databse.api.insetIntTableSetUp
import com.belbenor.randomcall.livechat.syncjob.databse.table.TableSetUp
import com.belbenor.randomcall.livechat.utils.Lva_my_Constants
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject

/**
 * HIGH priority. requireNetwork keeps the job waiting until a connection exists, and persist lets
 * a queued job survive a process restart.
 */
class AppConfigJobs : Job(Params(HIGH).requireNetwork().persist()) {

    override fun onAdded() {

    }

    override fun onRun() {

        try {


            // With a minimum fetch interval of 3600 seconds, repeat runs within one hour may get
            // the cached values instead of a fresh fetch.
            val instance = FirebaseRemoteConfig.getInstance()
            val configSettings =
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build()
            instance.setConfigSettingsAsync(configSettings)

            // addOnCompleteListener fires on both success and failure, so the block below runs
            // either way and reads whatever values are active.
            instance.fetchAndActivate()
                .addOnCompleteListener {
                    // The Realm is opened inside the listener because Realm instances are bound to
                    // the thread that opened them. The finally block below closes it.
                    val realmLive: Realm = Realm.getDefaultInstance()
                    val appData = instance.getString("App_Data_1")
                    try {
                        try {
                            // The constructor throws JSONException on malformed text. The catch
                            // below then skips every assignment and table write.
                            val appDataJson = JSONObject(appData)
                            var isDebugPath = false
                            if (appDataJson.has("debug")) {
                                isDebugPath = true
                            }
                            // Only the "live" configuration is used, even when a "debug" entry exists
                            val liveEntries = appDataJson.getJSONArray("live")
                            // getJSONArray and getJSONObject(0) throw JSONException if "live" is
                            // missing or empty. Only the first element is read.
                            val liveConfig = liveEntries.getJSONObject(0)

                            // optString does not throw on a missing key, so once "live" parses,
                            // each of these globals is assigned.
                            FREEONESIGNAL = liveConfig.optString("freeonesignal")
                            APP_ASSET_LOCATION = liveConfig.optString("ads_path")
                            APP_CONNECTION_STRING = liveConfig.optString("connection")
                            APP_SOCKET_CONNECTION = liveConfig.optString("socket_url")
                            APP_CALL_CONNECTION = liveConfig.optString("call_url")
                            APP_FAKE_CALL = liveConfig.optString("fake_video_url")
                            // This must come after call_url is read. For a call_url of X, it
                            // becomes X/VideoNode/Resource/ProfilePic/, and the same value is
                            // stored under ID_CALL_PATH below.
                            APP_CALL_CONNECTION_VIDEO_NODE =
                                APP_CALL_CONNECTION + "/VideoNode/Resource/ProfilePic/"
                            // The screens load bare profile names from img_path.
                            Lva_my_Constants.img_path = APP_CALL_CONNECTION_VIDEO_NODE
                            APP_MAIN_CONNECTION_STRING = liveConfig.optString("video_database")

                            // Each call stores one value under its own ID constant, seven rows in
                            // all. Other jobs can read them back through helpers such as
                            // retrieveConfigData.
                            insetIntTableSetUp(realmLive,
                                tableSetUp(
                                    ID_ADS_ASSETS_PATH,
                                    APP_ASSET_LOCATION
                                )
                            )
                            insetIntTableSetUp(
                                realmLive,
                                tableSetUp(
                                    ID_CONNECTION,
                                    APP_CONNECTION_STRING
                                )
                            )
                            insetIntTableSetUp(
                                realmLive,
                                tableSetUp(
                                    ID_SOCKET,
                                    APP_SOCKET_CONNECTION
                                )
                            )
                            insetIntTableSetUp(
                                realmLive,
                                tableSetUp(
                                    ID_CALL,
                                    APP_CALL_CONNECTION
                                )
                            )
                            insetIntTableSetUp(
                                realmLive,
                                tableSetUp(
                                    ID_FAKE_VIDEO_URL,
                                    APP_FAKE_CALL
                                )
                            )
                            insetIntTableSetUp(
                                realmLive,
                                tableSetUp(
                                    ID_CALL_PATH,
                                    APP_CALL_CONNECTION_VIDEO_NODE
                                )
                            )
                            insetIntTableSetUp(
                                realmLive,
                                tableSetUp(
                                    ID_MAIN_CONNECTION,
                                    APP_MAIN_CONNECTION_STRING
                                )
                            )
                        } catch (e: JSONException) {
                            // When parsing fails, only the stack trace is printed. Rows from
                            // earlier runs are left as they were.
                            e.printStackTrace()
                        }



                    } finally {
                        // The close and the job hand-off run even when the block above throws. A
                        // null mainJobManager means no follow-up job is queued.
                        realmLive.close()
                        App.getInstance().mainJobManager?.addJobInBackground(
                            AppPrivacyPolicyJob()
                        )
                    }

                }
        } catch (e: NullPointerException) {
            // This catch covers only the synchronous setup above. Exceptions thrown inside the
            // completion listener are not caught here.
            e.printStackTrace()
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

    /**
     * Builds an unmanaged TableSetUp pairing a key with its string. Persisting it is left to
     * insetIntTableSetUp.
     */
    private fun tableSetUp(id: Int,configString: String): TableSetUp {
        val tableSetUp = TableSetUp()
        tableSetUp.id = id
        tableSetUp.configString = configString
        return tableSetUp
    }
}
