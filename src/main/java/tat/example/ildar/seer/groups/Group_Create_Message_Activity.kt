/*
 * Runs the screen for writing a new group message. On start it reads the group and user details
 * from the launching intent, picks one of two server pairs, asks the server to pre-create the
 * message and to load hashtags, and attaches the activity to the listener classes behind the
 * formatting, pick, send and back buttons. Picked media go into one of nine numbered slots: the
 * slot number selects the progress bar and preview views, names the cached compressed JPEG, and
 * forms part of the uploaded file name together with messageId. Images are compressed and posted
 * from here; videos are compressed through VideoCompressCallback, which calls uploadVideo when
 * done. Each network helper is an inner class with its own OkHttpClient and a reference back to
 * the activity, and the helper, not the activity, is what its response callback receives.
 */
package tat.example.ildar.seer.groups

import validators.ImageUrlBuilder
import validators.IndexFormatter
import validators.PathBuilder

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

import app.tasks.ResetViewTask

import transforms.ImageTransform

import app.callbacks.PickResultCallback

import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration

import util.UserIdProvider

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import app.handlers.DiscardClickListener
import app.handlers.DispatchTask
import app.handlers.MultiActionClickListener
import app.handlers.ViewClickDispatcher

import app.ui.actions.CommentsEmojiClickListener
import app.ui.actions.CreateMessageClickListener
import app.ui.actions.CreateMessageSoundLoadListener
import app.ui.actions.CreateMessageSpinnerListener
import app.ui.actions.GroupCreateFinishRunnable
import app.ui.actions.HashtagButtonClickListener
import app.ui.actions.ImagePickResultHandler
import app.ui.actions.MultiActionRunnable
import app.ui.actions.ToastOrDialogRunnable

import app.ui.handlers.ActionClickListener
import app.ui.handlers.MultiClickListener
import app.ui.handlers.ViewClickHandler

import tat.example.ildar.seer.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import kotlin.math.min

class Group_Create_Message_Activity : AppCompatActivity() {


    lateinit var mainProgressBar: ProgressBar
    /**
     * Slots 1 to 9 each have a progress bar, a status text and two image views; getProgressBar and
     * getPreviewImage turn a slot number into the matching view.
     */
    lateinit var progressBar1: ProgressBar
    lateinit var progressBar2: ProgressBar
    lateinit var progressBar3: ProgressBar
    lateinit var progressBar4: ProgressBar
    lateinit var progressBar5: ProgressBar
    lateinit var progressBar6: ProgressBar
    lateinit var progressBar7: ProgressBar
    lateinit var progressBar8: ProgressBar
    lateinit var progressBar9: ProgressBar
    lateinit var statusText1: TextView
    lateinit var statusText2: TextView
    lateinit var statusText3: TextView
    lateinit var statusText4: TextView
    lateinit var statusText5: TextView
    lateinit var statusText6: TextView
    lateinit var statusText7: TextView
    lateinit var statusText8: TextView
    lateinit var statusText9: TextView
    /**
     * previewImageN holds the layout's newMessagePreviewImageN view and is handed by uploadVideo
     * to its callback. getPreviewImage instead returns thumbnailImageN, which is bound to the
     * layout's previewImageN view, so the field names and the layout ids do not line up.
     */
    lateinit var previewImage1: ImageView
    lateinit var previewImage2: ImageView
    lateinit var previewImage3: ImageView
    lateinit var previewImage4: ImageView
    lateinit var previewImage5: ImageView
    lateinit var previewImage6: ImageView
    lateinit var previewImage7: ImageView
    lateinit var previewImage8: ImageView
    lateinit var previewImage9: ImageView
    lateinit var backButton: Button
    lateinit var imageContainer: LinearLayout
    lateinit var videoContainer: LinearLayout
    lateinit var pickImageButton: Button
    lateinit var sendButton: Button
    lateinit var typeSpinner: Spinner

    lateinit var soundPool:SoundPool
    /**
     * Handle returned by SoundPool.load for the finish clip; it stays 0 until onCreate loads the
     * clip.
     */
    var soundId = 0
    /**
     * playSound stays silent until something sets this to true, because it starts out false.
     */
    @JvmField var soundEnabled = false

    @JvmField var toast: Toast? = null
    @JvmField var mediaTypeFlag: Int = 0
    @JvmField var draftText: String = ""
    @JvmField var selectedSlot: Int = 0
    /**
     * 1 when the device user id equals the intent's adminid extra, otherwise 0. It is sent as
     * admin_message in the pre-create request.
     */
    var adminStatus: Int = 0
    @JvmField var pendingCount = 0
    /**
     * onDestroy asks the server to delete the pre-created message unless this is true.
     */
    @JvmField var messageSent = false
    lateinit var messageInput: MultiAutoCompleteTextView
    /**
     * These are base URLs. Request paths such as groups/messages/... are appended with no
     * separator, so each base must carry its own trailing slash.
     */
    @JvmField var serverUrl: String? = null
    @JvmField var mediaServerUrl: String? = null
    @JvmField var backupServerUrl: String? = null
    /**
     * Used as the prefix of every uploaded file name and as message_id in the delete request.
     */
    @JvmField var messageId: String? = null
    @JvmField var groupId: String? = null
    var groupName: String? = null

    @JvmField var dataTable: Array<Array<String>>? = arrayOf()
    /**
     * An empty Bundle, sent as the parameters of the screen-open analytics event.
     */
    val analyticsParams = Bundle()
    /**
     * Both launchers are registered in onCreate; pickImage and pickVideo launch them.
     */
    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    lateinit var pickVideoLauncher: ActivityResultLauncher<Intent>
    lateinit var avatarImage: ImageView
    lateinit var thumbnailImage1: ImageView
    lateinit var thumbnailImage2: ImageView
    lateinit var thumbnailImage3: ImageView
    lateinit var thumbnailImage4: ImageView
    lateinit var thumbnailImage5: ImageView
    lateinit var thumbnailImage6: ImageView
    lateinit var thumbnailImage7: ImageView
    lateinit var thumbnailImage8: ImageView
    lateinit var thumbnailImage9: ImageView




    /**
     * Views are bound before any listener that receives this activity is attached. The launchers
     * are registered during onCreate, because the Activity Result API rejects registration once
     * the activity is started. groupId, groupName and mediaServerUrl must be non-null by the time
     * the requests are built, or the !! operators throw and onCreate aborts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.group_create_message_activity)
        // Resize mode shrinks the layout so the input and buttons stay above the keyboard.
        // State-visible asks for the keyboard when the window gains focus, and the screen is kept
        // on while this window is shown.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        messageInput = findViewById(R.id.newMessageText)
        // The offset and height are in pixels. A threshold of 1 makes suggestions appear after a
        // single typed character, and the tokenizer decides which part of the text those
        // suggestions replace.
        messageInput.dropDownVerticalOffset = 10
        messageInput.dropDownHeight = 400
        messageInput.threshold = 1
        messageInput.setTokenizer(MessageTokenizer())

        videoContainer = findViewById(R.id.videoPreviewContainer)
        imageContainer = findViewById(R.id.imagePreviewContainer)
        pickImageButton = findViewById(R.id.pickImageButton)
        val pickVideoButton: View = findViewById<Button>(R.id.pickVideoButton)
        val forTestButton: View = findViewById<Button>(R.id.forTestButton)
        val forTestButtonTwo: View = findViewById<Button>(R.id.forTestButtonTwo)
        sendButton = findViewById(R.id.postButton)
        backButton = findViewById(R.id.discardButton)
        mainProgressBar = findViewById(R.id.newMessageUploadProgressBar)

        // The bars, previews and texts are bound out of numeric order, but each field still gets
        // the view carrying its own number.
        progressBar1 = findViewById(R.id.newMessageUploadProgressBar1)
        progressBar2 = findViewById(R.id.newMessageUploadProgressBar2)
        progressBar3 = findViewById(R.id.newMessageUploadProgressBar3)
        progressBar7 = findViewById(R.id.newMessageUploadProgressBar7)
        progressBar4 = findViewById(R.id.newMessageUploadProgressBar4)
        progressBar5 = findViewById(R.id.newMessageUploadProgressBar5)
        progressBar6 = findViewById(R.id.newMessageUploadProgressBar6)
        progressBar8 = findViewById(R.id.newMessageUploadProgressBar8)
        progressBar9 = findViewById(R.id.newMessageUploadProgressBar9)

        previewImage1 = findViewById(R.id.newMessagePreviewImage1)
        previewImage2 = findViewById(R.id.newMessagePreviewImage2)
        previewImage3 = findViewById(R.id.newMessagePreviewImage3)
        previewImage7 = findViewById(R.id.newMessagePreviewImage7)
        previewImage4 = findViewById(R.id.newMessagePreviewImage4)
        previewImage5 = findViewById(R.id.newMessagePreviewImage5)
        previewImage6 = findViewById(R.id.newMessagePreviewImage6)
        previewImage8 = findViewById(R.id.newMessagePreviewImage8)
        previewImage9 = findViewById(R.id.newMessagePreviewImage9)

        statusText1 = findViewById(R.id.newMessageUploadProgressText1)
        statusText2 = findViewById(R.id.newMessageUploadProgressText2)
        statusText3 = findViewById(R.id.newMessageUploadProgressText3)
        statusText7 = findViewById(R.id.newMessageUploadProgressText7)
        statusText4 = findViewById(R.id.newMessageUploadProgressText4)
        statusText5 = findViewById(R.id.newMessageUploadProgressText5)
        statusText6 = findViewById(R.id.newMessageUploadProgressText6)
        statusText8 = findViewById(R.id.newMessageUploadProgressText8)
        statusText9 = findViewById(R.id.newMessageUploadProgressText9)


        val typeLabel: TextView = findViewById(R.id.typeLabel)
        avatarImage = findViewById(R.id.newMessageAvatarImage)
        thumbnailImage1 = findViewById(R.id.previewImage1)
        thumbnailImage2 = findViewById(R.id.previewImage2)
        thumbnailImage3 = findViewById(R.id.previewImage3)
        thumbnailImage4 = findViewById(R.id.previewImage4)
        thumbnailImage5 = findViewById(R.id.previewImage5)
        thumbnailImage6 = findViewById(R.id.previewImage6)
        thumbnailImage7 = findViewById(R.id.previewImage7)
        thumbnailImage8 = findViewById(R.id.previewImage8)
        thumbnailImage9 = findViewById(R.id.previewImage9)


        // Position 0 is an empty entry, and the spinner selects it by default, so nothing is
        // chosen on open. Positions 1 to 9 hold the text_N strings and 10 to 17 hold the type_N
        // strings; CreateMessageSpinnerListener receives each later selection.
        val options = arrayOf("", resources.getString(R.string.text_1), resources.getString(R.string.text_2),
            resources.getString(R.string.text_3), resources.getString(R.string.text_4), resources.getString(R.string.text_5),
            resources.getString(R.string.text_6), resources.getString(R.string.text_7), resources.getString(R.string.text_8),
            resources.getString(R.string.text_9), resources.getString(R.string.type_1), resources.getString(R.string.type_2),
            resources.getString(R.string.type_3), resources.getString(R.string.type_4), resources.getString(R.string.type_5),
            resources.getString(R.string.type_6), resources.getString(R.string.type_7), resources.getString(R.string.type_8))
        val optionsAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, options)
        optionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        typeSpinner = findViewById(R.id.messageTypeSpinner)
        typeSpinner.adapter = optionsAdapter
        typeSpinner.onItemSelectedListener = CreateMessageSpinnerListener(this)

        // The name is written out in full because the imported ActionClickListener is the separate
        // app.ui.handlers class used for the user-id button below.
        backButton.setOnClickListener(app.handlers.ActionClickListener(this, 3))

        // Only a NullPointerException from the analytics call is swallowed; any other exception
        // still propagates out of onCreate.
        try {
            FirebaseAnalytics.getInstance(this).logEvent("open_group_new_message_activity", analyticsParams)
        } catch (ex: NullPointerException) {
        }

        val textButton: TextView = findViewById(R.id.boldText)
        val italicsButton: TextView = findViewById(R.id.italicsText)
        val hashtagsButton: TextView = findViewById(R.id.insertUserIds)
        val hashTagButton: TextView = findViewById(R.id.insertHashTag)
        textButton.setOnClickListener(CreateMessageClickListener(this, 0))
        italicsButton.setOnClickListener(CommentsEmojiClickListener(this, 1))
        hashtagsButton.setOnClickListener(ActionClickListener(this, 1))
        hashTagButton.setOnClickListener(MultiClickListener(this, 1))

        // The server extra selects the server pair and defaults to 1. groupid and groupname are
        // later dereferenced with !!, so starting this screen without them throws. adminid and
        // username may be missing: a null username shows as empty text.
        val bundle = intent
        val serverType = bundle.getIntExtra("server", 1)
        groupId = bundle.getStringExtra("groupid")
        groupName = bundle.getStringExtra("groupname")
        val adminId = bundle.getStringExtra("adminid")
        val name = bundle.getStringExtra("username")


        // Example: an adminid equal to the device id gives 1. A missing adminid compares as null
        // against the id and gives 0.
        adminStatus = (if (userId == adminId) 1 else 0)


        // The input gets focus before the keyboard is requested, because showSoftInput acts on the
        // focused view.
        messageInput.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(messageInput, InputMethodManager.SHOW_IMPLICIT)

        // SoundPool.load works asynchronously, so the completion listener is attached before the
        // load starts. The handle it returns is what playSound plays.
        soundPool = SoundPool.Builder().build()
        soundPool.setOnLoadCompleteListener(CreateMessageSoundLoadListener(this))
        soundId = soundPool.load(this, R.raw.finish, 1)


        val firstServerUrl = resources.getString(R.string.server1)
        val secondServerUrl = resources.getString(R.string.server2)
        val firstMediaServerUrl = resources.getString(R.string.media_server1)
        val secondMediaServerUrl = resources.getString(R.string.media_server2)

        // Only the values 1 and 2 are mapped. With any other value both URLs stay null, and
        // mediaServerUrl!! in the pre-create request throws.
        if (serverType == 1) {
            serverUrl = firstServerUrl
            mediaServerUrl = firstMediaServerUrl
        } else if (serverType == 2) {
            serverUrl = secondServerUrl
            mediaServerUrl = secondMediaServerUrl
        }



        // Posts user_id, group_id and fixed control and return_coor values of 0 to the hashtags
        // endpoint. enqueue runs the call on OkHttp's worker threads, and GroupListCallback
        // reaches this activity through the loader's activity field.
        val hashtagsLoader = HashtagsLoader()
        val bodyBuilder = MultipartBody.Builder()
        bodyBuilder.setType(MultipartBody.FORM)
        bodyBuilder.addFormDataPart("user_id", userId)
        bodyBuilder.addFormDataPart("group_id", groupId!!)
        bodyBuilder.addFormDataPart("control", "0")
        bodyBuilder.addFormDataPart("return_coor", "0")
        val requestBody = bodyBuilder.build()
        val urlBuilder = StringBuilder()
        val requestBuilder = Request.Builder()
        requestBuilder.url(urlBuilder.append(serverUrl).append("groups/hashtags/load_hashtags.php").toString())
        val request = requestBuilder.method("POST", requestBody).build()
        hashtagsLoader.client.newCall(request).enqueue(GroupListCallback(hashtagsLoader))

        // The pick buttons route through listener classes; pickImage and pickVideo are also
        // reached after a permission grant in onRequestPermissionsResult.
        pickImageButton.setOnClickListener(ViewClickHandler(this, 2))
        pickVideoButton.setOnClickListener(ViewClickDispatcher(this, 1))
        forTestButton.setOnClickListener(DiscardClickListener(this, 1))
        forTestButtonTwo.setOnClickListener(MultiActionClickListener(this, 2))



        typeLabel.text = name

        // substring(0, 3) throws on a user id shorter than three characters. Example: id 1234567
        // puts 123 into the avatar directory part, and 1234567.jpg is appended as the file name
        // under serverUrl.
        val firstThreeIdDigits = userId.substring(0, 3)
        val avatarLoader = Picasso.get()
        val avatarPathBuilder = StringBuilder()
        ImageUrlBuilder.appendAll(avatarPathBuilder, serverUrl, "images/users/avatars/small/", firstThreeIdDigits, "/")
        val avatarPath = avatarPathBuilder.append(userId).append(".jpg").toString()
        val avatarImageLoader = avatarLoader.load(avatarPath)
        avatarImageLoader.placeholder(R.drawable.img_image_placeholder)
        // The avatar is kept neither in Picasso's memory cache nor in the HTTP disk cache, so each
        // open fetches it again.
        avatarImageLoader.memoryPolicy(MemoryPolicy.NO_STORE)
        avatarImageLoader.networkPolicy(NetworkPolicy.NO_STORE)
        avatarImageLoader.transform(ImageTransform(0))
        avatarImageLoader.into(avatarImage, null)


        // The image callback is cast to the launcher's callback type; each launcher delivers its
        // pick result to the handler given here.
        pickVideoLauncher = registerForActivityResult(StartActivityForResult(), PickResultCallback(this, 1))
        @Suppress("UNCHECKED_CAST")
        pickImageLauncher = registerForActivityResult(StartActivityForResult(), ImagePickResultHandler(this) as ActivityResultCallback<ActivityResult>)



        sendButton.setOnClickListener(HashtagButtonClickListener(this));


        // Asks the server to create the message before anything is uploaded, sending the user,
        // group, group name, admin flag and chosen media server. LastMessageIdCallback receives
        // the loader. Later uploads name their files after messageId, and MessageDeleter removes
        // this message by messageId when the screen is left.
        val preCreateLoader = PreCreateMessageLoader()
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("user_id", userId)
        builder.addFormDataPart("group_id", groupId!!)
        builder.addFormDataPart("group_name", groupName!!)
        builder.addFormDataPart("admin_message", adminStatus.toString())
        builder.addFormDataPart("media_server", mediaServerUrl!!)
        val reqBody = builder.build()
        val preCreateUrlBuilder = StringBuilder()
        val requestBuilder2 = Request.Builder()
        requestBuilder2.url(preCreateUrlBuilder.append(serverUrl).append("groups/messages/pre_create_message.php").toString())
        val request2 = requestBuilder2.method("POST", reqBody).build()
        preCreateLoader.client.newCall(request2).enqueue(LastMessageIdCallback(preCreateLoader))



    }

    /** The device's user id, under the name the send listeners call. */
    fun getDeviceUserId(): String = userId

    /**
     * Computed on every read: each access calls UserIdProvider with the content resolver, and
     * nothing is cached, so onCreate and every request query it again.
     */
    val userId: String
        get() = UserIdProvider.getUserId(contentResolver)


    /**
     * ACTION_PICK with an image MIME type lets the user choose from a gallery app; the result goes
     * to ImagePickResultHandler through the launcher.
     */
    fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        pickImageLauncher.launch(intent)
    }

    fun pickVideo() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "video/*"
        pickVideoLauncher.launch(intent)
    }




    /**
     * The runnable is posted to the UI thread so this can be called from OkHttp callback threads;
     * enableButtons is passed to it unchanged.
     */
    fun finishSending(enableButtons: Boolean) {
        this@Group_Create_Message_Activity.runOnUiThread(GroupCreateFinishRunnable(this, enableButtons))
    }

    /**
     * super is not called, so the system does not close the screen here. The press plays the
     * sound, asks the server to delete the pre-created message and then calls
     * finishSending(false). If messageSent is still false when the activity is destroyed,
     * onDestroy sends a further delete for the same id.
     */
    override fun onBackPressed() {

        playSound();
        MessageDeleter().deleteMessage(4);
        finishSending(false);
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!messageSent) {
            MessageDeleter().deleteMessage(5);
        }
    }

    /**
     * Code 808 reopens image picking and code 909 reopens video picking, but only when the first
     * result is a grant. A denial, or an empty result array from an interrupted request, does
     * nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 808) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage()
            }
        } else if (requestCode == 909 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickVideo()
        }
    }

    /**
     * Crops the bitmap to a centred square; no circular mask is drawn. Example: 400x300 gives size
     * 300, x 50 and y 0, keeping the middle 300x300.
     */
    class CircleTransformation : Transformation {
        override fun transform(source: Bitmap): Bitmap {
            val size = min(source.width, source.height)

            val x = (source.width - size) / 2
            val y = (source.height - size) / 2

            val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
            // createBitmap can hand back the source itself when the crop covers the whole image.
            // Picasso requires a transformation to recycle its input only when it returns a
            // different bitmap, which is what this check does.
            if (squaredBitmap != source) {
                source.recycle()
            }

            return squaredBitmap
        }

        /**
         * Picasso adds this key to its cache key, so every instance of this transformation counts
         * as the same transformation.
         */
        override fun key(): String {
            return "circle"
        }
    }

    class MessageTokenizer : MultiAutoCompleteTextView.Tokenizer {
        /**
         * Example: with text "ab" and the cursor at 2, the token starts at 1, so only the last
         * typed character is matched against the suggestions. At cursor 0 the start stays 0.
         */
        override fun findTokenStart(text: CharSequence, cursor: Int): Int {
            // The token always starts one character before the cursor
            return if (cursor > 0) cursor - 1 else cursor
        }

        /**
         * Scans forward from the cursor to the first space or newline. Example: in "ab cd" with
         * the cursor at 0 it returns 2; if there is no separator it returns the text length.
         */
        override fun findTokenEnd(text: CharSequence, cursor: Int): Int {
            var i = cursor
            val len = text.length

            while (i < len) {
                if (text[i] == ' ' || text[i] == '\n') {
                    return i
                } else {
                    i++
                }
            }

            return len
        }

        /**
         * The loop moves i back past any trailing spaces, so text[i - 1] becomes the last
         * non-space character. As a result, only a suggestion that ends in a newline comes back
         * unchanged. A plain string otherwise gets one space appended, for example "#tag" becomes
         * "#tag ".
         */
        override fun terminateToken(text: CharSequence): CharSequence {
            var i = text.length

            while (i > 0 && text[i - 1] == ' ') {
                i--
            }

            if (i > 0 && (text[i - 1] == ' ' || text[i - 1] == '\n')) {
                return text
            } else {
                if (text is Spanned) {
                    var sp = SpannableString("")

                    if (i > 0 && text[i - 1] == ' ') {
                        sp = SpannableString(text.toString() + " ")
                    } else if (i > 0 && text[i - 1] == '\n') {
                        sp = SpannableString(text.toString() + "\n")
                    }

                    TextUtils.copySpansFrom(text, 0, text.length,
                            Any::class.java, sp, 0)
                    return sp
                } else {
                    return if (i > 0 && text[i - 1] == ' ') {
                        text.toString() + " "
                    } else {
                        text.toString() + " "
                    }
                }
            }
        }
    }

    /**
     * The message is shown from the UI thread, so response callbacks on OkHttp threads can call
     * this directly.
     */
    fun showError(message: String) {
        runOnUiThread(ToastOrDialogRunnable(0, this, message))
    }


    /**
     * ThumbnailUploader and the other inner helper classes below each own an OkHttpClient and keep
     * the activity in their activity field. Because they are inner classes, the activity stays
     * reachable for as long as a callback holds one of them.
     */
    inner class ThumbnailUploader {
        @JvmField val activity: Group_Create_Message_Activity = this@Group_Create_Message_Activity
        @JvmField val client = OkHttpClient()
    }

    inner class ImageUploader {
        @JvmField val activity: Group_Create_Message_Activity = this@Group_Create_Message_Activity
        @JvmField val client = OkHttpClient()
    }

    inner class VideoUploader {
        @JvmField val activity: Group_Create_Message_Activity = this@Group_Create_Message_Activity
        @JvmField val client = OkHttpClient()
    }

    inner class PreCreateMessageLoader {
        @JvmField val activity: Group_Create_Message_Activity = this@Group_Create_Message_Activity
        @JvmField val client = OkHttpClient()
    }

    inner class HashtagsLoader {
        @JvmField val activity: Group_Create_Message_Activity = this@Group_Create_Message_Activity
        @JvmField val client = OkHttpClient()
    }

    inner class LargeImageUploader {
        @JvmField val activity: Group_Create_Message_Activity = this@Group_Create_Message_Activity
        @JvmField val client = OkHttpClient()

        /**
         * This is the full-size path: compressImage runs without the size restriction, capping the
         * longer side at 1800 px and using JPEG quality 40. It writes the same cache file,
         * cache/<type>.jpg, that small uploads for this slot use. asRequestBody reads that file
         * only when the call is sent, so the file must not be rewritten for this slot before then.
         */
        fun uploadLargeImage(path: String, type: Int, progressBar: ProgressBar, previewImage: ImageView) {
            val serialNumber = IndexFormatter.format(type, "_");
            val compressedFile: File? = compressImage(type, path, false);
            // Example: /x/y/pic.png gives png. A path with no dot gives the whole path, because
            // lastIndexOf returns -1 and substring starts at 0.
            val ext = path.substring(path.lastIndexOf(".") + 1);
            // messageId, the slot's formatted serial, a dot and the extension are passed to
            // PathBuilder. The result is sent as the multipart file name.
            val fileName = PathBuilder.append(StringBuilder(), messageId, serialNumber, ".", ext);
            val requestBody: MultipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(MultipartBody.Part.createFormData("image", fileName, compressedFile!!.asRequestBody("image/*".toMediaTypeOrNull())))
                .build()
            val urlBuilder = StringBuilder();
            val reqBuilder = Request.Builder();
            reqBuilder.url(urlBuilder.append(mediaServerUrl).append("groups/messages/upload_large_message_image.php").toString());
            val request = reqBuilder.method("POST", requestBody)
                .build()
            // The callback receives this uploader together with the slot's bar and view, so it can
            // reach the activity and update the slot.
            client.newCall(request).enqueue(ImageUploadCallback(this, progressBar, previewImage))
        }
    }

    inner class MessageDeleter {
        @JvmField val activity: Group_Create_Message_Activity = this@Group_Create_Message_Activity
        @JvmField val client = OkHttpClient()
        /**
         * line is only written to the debug log, where it records which caller asked for the
         * delete (4 for back, 5 for destroy).
         */
        fun deleteMessage(line: Int){
            Log.d("ooo",line.toString())
            val bodyBuilder = MultipartBody.Builder()
            bodyBuilder.setType(MultipartBody.FORM)
            bodyBuilder.addFormDataPart("user_id", userId)
            // Nothing is sent while messageId is still null.
            val currentMessageId = messageId ?: return
            bodyBuilder.addFormDataPart("message_id", currentMessageId)
            bodyBuilder.addFormDataPart("group_id", groupId!!)
            val reqBody = bodyBuilder.build()
            val urlBuilder = StringBuilder()
            val requestBuilder = Request.Builder()
            requestBuilder.url(urlBuilder.append(serverUrl).append("groups/messages/delete_message.php").toString())
            val request = requestBuilder.method("POST", reqBody).build()
            // The response is handed to IgnoreResponseCallback; the message's deletion status is
            // never fed back to this screen.
            client.newCall(request).enqueue(IgnoreResponseCallback())
        }
    }

    inner class ClientHolder {
        @JvmField val activity: Group_Create_Message_Activity = this@Group_Create_Message_Activity
        @JvmField val client = OkHttpClient()
    }

    companion object {
        /** Default id that other screens' runnables read; no slot or message has it. */
        const val DEFAULT_ID = 0

        @JvmStatic
        fun refreshUi(app: Group_Create_Message_Activity) {
            app.runOnUiThread(MultiActionRunnable(app, 0));
        }

        /**
         * Posts ResetViewTask for the given bar to the UI thread, so callbacks on worker threads
         * can call it.
         */
        @JvmStatic
        fun hideProgress(app: Group_Create_Message_Activity,progressBar:ProgressBar) {
            app.runOnUiThread(ResetViewTask(progressBar,2));
        }

        /**
         * Reads the size from a decoded frame, not from metadata. Any infoType other than "width"
         * gives the height. It returns 0 when the file cannot be opened or no frame decodes: a
         * null frame makes !! throw a NullPointerException, which the RuntimeException catch
         * handles. The close in finally runs outside the catches, so an IOException from it
         * reaches the caller.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getVideoDimension(sourceFile: File, infoType: String): Int {
            var metaRetriever: MediaMetadataRetriever? = null
            var inputStream: FileInputStream? = null
            try {
                metaRetriever = MediaMetadataRetriever()
                inputStream = FileInputStream(sourceFile.getAbsolutePath())
                metaRetriever.setDataSource(inputStream.getFD())
                val clip: Bitmap = metaRetriever.frameAtTime!!
                return if (infoType == "width") clip.width else clip.height
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // The finally block runs after the return inside try, so the retriever and the
                // stream are released on success too.
                metaRetriever?.release()
                inputStream?.close()
            }
            return 0
        }
    }

    /**
     * Plays the clip once (loop 0) at normal rate, with 0.12 volume on both channels and priority
     * 1.
     */
    fun playSound() {
        if (soundEnabled) {
            soundPool.play(soundId, 0.12f, 0.12F, 1,0,1.0f)
        }
    }

    /**
     * Any type outside 2 to 9, including 0 and negative values, falls back to slot 1.
     */
    fun getProgressBar(type:Int):ProgressBar {
        var progressBar = progressBar1
        if (type == 2) {
            progressBar = progressBar2
        } else if (type == 3) {
            progressBar = progressBar3
        } else if (type == 4) {
            progressBar = progressBar4
        } else if (type == 5) {
            progressBar = progressBar5
        } else if (type == 6) {
            progressBar = progressBar6
        } else if (type == 7) {
            progressBar = progressBar7
        } else if (type == 8) {
            progressBar = progressBar8
        } else if (type == 9) {
            progressBar = progressBar9
        }
        return progressBar
    }

    /**
     * The same mapping as getProgressBar: values outside 2 to 9 fall back to thumbnailImage1.
     */
    fun getPreviewImage(type:Int):ImageView {
        var imageView = thumbnailImage1
        if (type == 2) {
            imageView = thumbnailImage2
        } else if (type == 3) {
            imageView = thumbnailImage3
        } else if (type == 4) {
            imageView = thumbnailImage4
        } else if (type == 5) {
            imageView = thumbnailImage5
        } else if (type == 6) {
            imageView = thumbnailImage6
        } else if (type == 7) {
            imageView = thumbnailImage7
        } else if (type == 8) {
            imageView = thumbnailImage8
        } else if (type == 9) {
            imageView = thumbnailImage9
        }
        return imageView
    }





    /**
     * Does nothing if the file is missing. Otherwise it shows the local file in the slot's
     * thumbnail at once, then compresses it to a 1000x1000 JPEG on the calling thread and posts it
     * to the small-image endpoint. ImageUploadResultCallback also receives the original path and
     * slot.
     */
    fun uploadImage(type:Int, path: String) {
        val file = File(path)
        if (file.exists()){
            val imageRequest = Picasso.get().load(file)
            imageRequest.placeholder(R.drawable.avatar_placeholder)
            imageRequest.transform(CircleTransformation())
            imageRequest.into(getPreviewImage(type), null)
            val imageUploader = ImageUploader();
            val progressBar = getProgressBar(type);
            val previewImage = getPreviewImage(type);
            val serialNumber = IndexFormatter.format(type, "_");

            // The progress change is posted to the UI thread, so this works when uploadImage runs
            // off it.
            runOnUiThread(DispatchTask(progressBar, 1));
            val compressedFile: File? = compressImage(type, path, true);
            val ext = path.substring(path.lastIndexOf(".") + 1);
            val fileName = PathBuilder.append(StringBuilder(), messageId, serialNumber, ".", ext);

            val requestBody: MultipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(MultipartBody.Part.createFormData("image", fileName, compressedFile!!.asRequestBody("image/*".toMediaTypeOrNull())))
                .build()

            val urlBuilder = StringBuilder();
            val reqBuilder = Request.Builder();
            reqBuilder.url(urlBuilder.append(mediaServerUrl).append("groups/messages/upload_small_message_image.php").toString());
            val request = reqBuilder.method("POST", requestBody)
                .build()
            imageUploader.client.newCall(request).enqueue(ImageUploadResultCallback(imageUploader, progressBar, path, type, previewImage));
        }
    }

    /**
     * Called by VideoCompressCallback.onSuccess with the compressed file's path. The file is sent
     * as the video part with no further processing. The callback receives the slot's bar, its
     * thumbnail view and the matching previewImageN view.
     */
    fun uploadVideo(type:Int, path: String) {
        val videoFile = File(path);
        if (videoFile.exists()){
            val videoUploader = VideoUploader();
            val progressBar = getProgressBar(type);
            val previewImage = getPreviewImage(type);
            // Same slot mapping as getProgressBar, with slot 1 as the fallback for values outside
            // 2 to 9.
            var disabledVideoPlaceholder = previewImage1;
            if (type == 2) {
                disabledVideoPlaceholder = previewImage2;
            } else if (type == 3) {
                disabledVideoPlaceholder = previewImage3;
            } else if (type == 4) {
                disabledVideoPlaceholder = previewImage4;
            } else if (type == 5) {
                disabledVideoPlaceholder = previewImage5;
            } else if (type == 6) {
                disabledVideoPlaceholder = previewImage6;
            } else if (type == 7) {
                disabledVideoPlaceholder = previewImage7;
            } else if (type == 8) {
                disabledVideoPlaceholder = previewImage8;
            } else if (type == 9) {
                disabledVideoPlaceholder = previewImage9;
            }
            val serialNumber = IndexFormatter.format(type, "_");
            runOnUiThread(DispatchTask(progressBar, 1));
            val file: File = File(path);
            val ext = path.substring(path.lastIndexOf(".") + 1);
            val fileName = PathBuilder.append(StringBuilder(), messageId, serialNumber, ".", ext);
            // The body streams from the file when the call runs, so the compressed file must still
            // exist until the upload ends.
            val videoBody = file.asRequestBody("video/*".toMediaTypeOrNull());
            val requestBody: MultipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(MultipartBody.Part.createFormData("video", fileName, videoBody))
                .build()

            val urlBuilder = StringBuilder();
            val reqBuilder = Request.Builder();
            reqBuilder.url(urlBuilder.append(mediaServerUrl).append("groups/messages/upload_message_video.php").toString());
            val request = reqBuilder.method("POST", requestBody)
                .build()
            videoUploader.client.newCall(request).enqueue(JoinGroupCallback(videoUploader, progressBar, previewImage, disabledVideoPlaceholder))
        }
    }

    /**
     * Requires a readable video. If no frame is read, the exception is swallowed and nothing is
     * uploaded.
     */
    @Throws(IOException::class)
    fun uploadVideoFrame(type:Int, path: String) {
        // The frame is first written at JPEG quality 100 to cache/<type>.jpg. compressImage then
        // decodes that file and overwrites it with a 1000x1000 quality-20 version. This is safe
        // because decoding finishes before the write starts.
        val videoFile = File(path)
        if (videoFile.exists()){
            val metaRetriever = MediaMetadataRetriever()
            var bitmap: Bitmap? = null
            try {
                metaRetriever.setDataSource(path)
                // The time is in microseconds, so this asks for a frame at the very start of the
                // video.
                bitmap = metaRetriever.getFrameAtTime(5L)
            } catch (ex: Exception) {
            }
            if (bitmap == null) return

            val cacheDirPath = cacheDir
            val imageName = type.toString() + ".jpg";
            val localCacheFilePath = "$cacheDirPath${File.separator}$imageName"
            val finalLocalCacheFilePath = localCacheFilePath;
            val localCacheFile = File(finalLocalCacheFilePath);
            val stream = ByteArrayOutputStream();
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            val byteArray:ByteArray = stream.toByteArray();
            val fileOutputStream = FileOutputStream(localCacheFile);
            fileOutputStream.write(byteArray)
            fileOutputStream.flush()
            fileOutputStream.close()
            val localUri = Uri.fromFile(localCacheFile)
            val localUriAsString = localUri.toString()
            val imageLoader = Picasso.get()
            val imageRequest = imageLoader.load(localCacheFile)
            // The same file name is reused for each slot, so skipping both caches keeps an earlier
            // frame from showing for that slot.
            imageRequest.networkPolicy(NetworkPolicy.NO_STORE);
            imageRequest.memoryPolicy(MemoryPolicy.NO_STORE);
            imageRequest.transform(CircleTransformation());
            imageRequest.into(getPreviewImage(type), null);
            val thumbnailUploader = ThumbnailUploader();
            val serialNumber = IndexFormatter.format(type, "_")
            val compressedFile: File? = compressImage(type, localCacheFile.path, true);
            val ext = localUriAsString.substring(localUriAsString.lastIndexOf(".") + 1);
            val fileName = PathBuilder.append(StringBuilder(), messageId, serialNumber, ".", ext);
            val requestBody: MultipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(MultipartBody.Part.createFormData("image", fileName, compressedFile!!.asRequestBody("image/*".toMediaTypeOrNull())))
                .build()

            val urlBuilder = StringBuilder();
            val reqBuilder = Request.Builder();
            reqBuilder.url(urlBuilder.append(mediaServerUrl).append("groups/messages/upload_small_message_image.php").toString());
            val request = reqBuilder.method("POST", requestBody)
                .build()
            // ErrorToastCallback receives the thumbnail uploader and reaches the activity through
            // it.
            thumbnailUploader.client.newCall(request).enqueue(ErrorToastCallback(thumbnailUploader));

        }
    }

    /**
     * Decodes the image at path, resizes it, JPEG-encodes it and writes it to cache/<type>.jpg,
     * then returns that file. There is one file per slot: every compression for a slot, whether
     * small, large or video frame, overwrites the same file.
     */
    fun compressImage(type:Int, path: String, sizeRestriction: Boolean): File? {
        var destFile: File? = null;
        try {
            val cacheDirPath = cacheDir
            val imageName = type.toString() + ".jpg";
            val localCacheFilePath = "$cacheDirPath${File.separator}$imageName"
            val finalLocalCacheFilePath = localCacheFilePath;
            destFile = File(finalLocalCacheFilePath);

            var originalBitmap: Bitmap
            // Square thumbnails are cropped to the centre and scaled to 1000x1000
            if (sizeRestriction) {
                // An undecodable file gives null here. The resulting exception from reading its
                // width lands in the catch below.
                val bitmap = BitmapFactory.decodeFile(path)
                val minSide = min(bitmap.width, bitmap.height)

                // Example: 3000x2000 gives minSide 2000, xOffset 500 and yOffset 0. The middle
                // 2000x2000 is kept, then scaled to 1000x1000.
                val xOffset = (bitmap.width - minSide) / 2
                val yOffset = (bitmap.height - minSide) / 2

                val squaredBitmap = Bitmap.createBitmap(bitmap, xOffset, yOffset, minSide, minSide)
                if (squaredBitmap != bitmap) {
                    bitmap.recycle()
                }
                // A filter value of false means nearest-neighbour scaling, with no smoothing.
                originalBitmap = Bitmap.createScaledBitmap(squaredBitmap, 1000, 1000, false);
            } else {
                originalBitmap = BitmapFactory.decodeFile(path)
                // Example: 4000x3000 has a ratio of 1.333, so it becomes 1800x1350; 3000x4000
                // becomes 1350x1800; 2000x2000 becomes 1800x1800. Images whose longer side is 1800
                // or less, such as 1600x1200, keep their size.
                val n = Math.max(originalBitmap.width, originalBitmap.height)
                // Larger images are scaled so that their longer side is 1800 px
                if (n > 1800) {
                    if (originalBitmap.width > originalBitmap.height) {
                        val heightRatio = originalBitmap.width.toDouble() / originalBitmap.height
                        originalBitmap = Bitmap.createScaledBitmap(
                                originalBitmap,
                                1800,
                                Math.round(1800.0 / heightRatio)
                                        .toInt(),
                                false
                        )
                    } else if (originalBitmap.height > originalBitmap.width) {
                        val widthRatio = originalBitmap.height.toDouble() / originalBitmap.width
                        originalBitmap = Bitmap.createScaledBitmap(
                                originalBitmap,
                                Math.round(1800.0 / widthRatio)
                                        .toInt(),
                                1800,
                                false
                        )
                    } else {
                        originalBitmap = Bitmap.createScaledBitmap(
                                originalBitmap,
                                1800,
                                1800,
                                false
                        )
                    }
                }
            }
            val maxQualityByteArray = ByteArrayOutputStream();

            // Square thumbnails are encoded at JPEG quality 20 and large images at quality 40.
            if (sizeRestriction) {
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 20, maxQualityByteArray);
            } else {
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 40, maxQualityByteArray);
            }

            val maxQualityByteArrayContent: ByteArray = maxQualityByteArray.toByteArray();
            // FileOutputStream truncates any earlier file for this slot before writing.
            val fileOutputStream = FileOutputStream(destFile);
            fileOutputStream.write(maxQualityByteArrayContent);
            fileOutputStream.flush();
            fileOutputStream.close();
            return destFile;
        } catch (e: Exception) {
            e.printStackTrace();
            return destFile
        }


    }

    /**
     * A scale factor is chosen from both dimensions: every threshold must be passed by both
     * values. Below 960 gives 0.90; below 1280 gives 0.95; below 1920 gives 0.75; below 3840 gives
     * 0.5; anything larger gives 0.2. Example: videoSize 720 and videoWidth 1280 fail the 1280
     * test and get 0.75.
     */
    fun compressVideo(context: Context, activity: Activity, listOfUri: ArrayList<Uri>, videoSize:Int, videoWidth:Int, type:Int, textView: TextView) {
        var factor = 0.0
        if (videoSize < 3840 && videoWidth < 3840) {
            if (videoSize < 1920 && videoWidth < 1920) {
                if (videoSize < 1280 && videoWidth < 1280) {
                    if (videoSize < 960 && videoWidth < 960) {
                        factor = 0.90;
                    } else {
                        factor = 0.95;
                    }
                } else {
                    factor = 0.75;
                }
            } else {
                factor = 0.5;
            }
        } else {
            factor = 0.2;
        }
        // Each dimension is scaled, then rounded down to a multiple of 16. Example: 720 × 0.75 =
        // 540, 540 / 16 = 33.75, which truncates to 33, giving 528; 1280 × 0.75 = 960 stays 960.
        var newSize = ((videoSize * factor / 16).toInt()) * 16.0;
        var newWidth = ((videoWidth * factor / 16).toInt()) * 16.0;
        // Swap so that newSize holds the larger dimension
        if (newWidth > newSize) {
            // apply passes its receiver, the old newSize, back to newWidth after the block has set
            // newSize. In the example, newSize becomes 960 and newWidth becomes 528.
            newWidth = newSize.apply { newSize = newWidth };
        }
        // saveAt receives the standard Movies directory name constant, not an absolute path.
        val cachePath = Environment.DIRECTORY_MOVIES;
        val videoCompressListener =
            VideoCompressCallback(
                this,
                type,
                activity,
                textView
            );
        // The computed dimensions come last, newWidth before newSize, after the fixed quality,
        // rate and flag settings.
        val config = Configuration(
            VideoQuality.VERY_LOW, 30, false, 250, false, true, newWidth, newSize
        );
        // Compression reports through VideoCompressCallback. On success that callback uploads the
        // output for slot type and updates textView.
        VideoCompressor.start(
            context = context,
            uris = listOfUri,
            isStreamable = false,
            saveAt = cachePath,
            listener = videoCompressListener,
            configureWith = config
        )
    }






}
