/*
 * Runs a report screen where the user picks one reason from a 3-column grid, can attach up to five
 * pictures in a 4-column grid, and types a description and, for one reason, contact details. On
 * submit, reports with no pictures go straight to report(). Reports with pictures go through
 * copyImages, which copies the files into the external cache off the main thread, then
 * startCompress, which shrinks them, then upLoadToQiniu, which uploads them one at a time and
 * collects their URLs, and finally report(). The flow shares questionItems, images, uploadedUrls
 * and loadingDialog. initData needs initView to have run first, because it fills the adapters that
 * initView creates.
 */
package org.evvovo.feature_player_live.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.zennolia.imagecompressor.ImageCompressManager
import com.zennolia.imagecompressor.bean.ImageInstance
import com.zennolia.imagecompressor.config.CompressConfig
import com.zennolia.imagecompressor.exception.CompressException
import com.zennolia.imagecompressor.listener.ImageCompressListener
import com.qiniu.android.storage.UploadManager
import com.pribenix.library_img_sel.ISNav
import com.pribenix.library_img_sel.common.Constant
import com.pribenix.library_img_sel.config.ISListConfig
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date
import java.util.HashMap
import okhttp3.ResponseBody
import org.evvovo.common_core.AppCore
import org.evvovo.common_core.CommonCache
import org.evvovo.common_core.rx.RxAsync
import org.evvovo.common_core.rx.RxAsyncCallback
import org.evvovo.common_core.user.UserSp
import org.evvovo.common_core.utils.Utils
import org.evvovo.common_network.NetworkHelper
import org.evvovo.common_network.api.UserApiService
import org.evvovo.common_network.utils.QuickAdapter
import org.evvovo.feature_analytics.AnalyticsCore
import org.evvovo.feature_app_main.bean.QiniuTokenEntity
import org.evvovo.feature_app_main.mvvm.BaseActivity
import org.evvovo.feature_base.bean.ReportItem
import org.evvovo.feature_base.dialog.YesOrNoDialog
import org.evvovo.feature_base.mvvm.RxObserver
import org.evvovo.feature_base.report.PribenixReportModel
import org.evvovo.feature_base.utils.ImageLoader
import org.evvovo.feature_player_live.R
import org.evvovo.feature_player_live.bean.ReportImageItem
import org.evvovo.feature_player_live.bean.ReportQuestionItem
import org.evvovo.feature_player_live.databinding.LivePlayerActivityReportBinding
import timber.log.Timber

class ReportActivity : BaseActivity<LivePlayerActivityReportBinding>() {

    /**
     * Request code passed to the picker in selectPhoto; onActivityResult only handles results
     * carrying this code.
     */
    private val REQ_CODE_SELETE_PHOTO = 19

    /**
     * Its click handler keeps at most one entry of questionItems selected, and the commit and
     * report steps read the selection back with firstOrNull { it.select }.
     */
    private lateinit var questionAdapter: QuickAdapter<ReportQuestionItem>
    lateinit var imageAdapter: QuickAdapter<ReportImageItem>
    private val questionItems = ArrayList<ReportQuestionItem>()
    /**
     * Picked pictures have type 1 and the "add" tile has type 0. The add tile is kept as the last
     * entry whenever fewer than five pictures are present, so a list of size 1 means no picture is
     * attached.
     */
    internal val images = ArrayList<ReportImageItem>()
    private val uploadManager = UploadManager()
    /**
     * Remote URLs gathered in upload order and serialized into the report's imgs field. It is
     * cleared before every submission so a retry does not reuse old entries.
     */
    private val uploadedUrls = ArrayList<String>()
    /**
     * Only set on the path that uploads images; the direct report() path does not create a new
     * dialog.
     */
    private var loadingDialog: Dialog? = null

    override fun initView() {
        setTitle("举报")

        with(binding.rvQuestion) {
            layoutManager = GridLayoutManager(this@ReportActivity, 3)
            questionAdapter = object : QuickAdapter<ReportQuestionItem>(R.layout.live_player_item_report) {
                override fun convert(helper: BaseViewHolder, item: ReportQuestionItem?) {
                    val tvTitle = helper.getView<AppCompatTextView>(R.id.tvTitle)
                    item?.let {
                        tvTitle.text = it.title
                        tvTitle.isSelected = it.select
                    }
                }
            }
            // Index 1 is the second reason in initData's list. Choosing it shows the contact
            // field, and the commit checks then also require contact text and at least one
            // picture.
            questionAdapter.setOnItemClickListener { adapter, _, position ->
                run {
                    binding.llContactInformation.visibility =
                        if (1 == position) View.VISIBLE else View.GONE
                    // Only rows whose state changes are redrawn. For example, if row 0 was
                    // selected and row 4 is tapped, row 0 is notified in the loop and row 4 after
                    // it, and the other rows are left alone.
                    questionItems.forEachIndexed { index, reportQuestionItem ->
                        val needNotify = reportQuestionItem.select && position != index
                        reportQuestionItem.select = position == index
                        if (needNotify) {
                            adapter.notifyItemChanged(index)
                        }
                    }
                    adapter.notifyItemChanged(position)
                }
            }

            adapter = questionAdapter
        }

        with(binding.rvImages) {
            layoutManager = GridLayoutManager(this@ReportActivity, 4)
            imageAdapter =
                object : QuickAdapter<ReportImageItem>(R.layout.live_player_item_image) {
                    override fun convert(helper: BaseViewHolder, item: ReportImageItem?) {
                        val imgAdd = helper.getView<AppCompatImageView>(R.id.imgAdd)
                        val imgImage = helper.getView<AppCompatImageView>(R.id.imgImage)
                        item?.let {
                            // Type 0 draws the add icon and type 1 loads the picked file path into
                            // the thumbnail; any other type leaves the recycled view unchanged.
                            when (it.type) {
                                0 -> {
                                    imgAdd.visibility = View.VISIBLE
                                    imgImage.visibility = View.GONE
                                }
                                1 -> {
                                    imgAdd.visibility = View.GONE
                                    imgImage.visibility = View.VISIBLE
                                    ImageLoader.getInstance()
                                        .loadLive(this@ReportActivity, it.imagePath, imgImage)
                                }
                            }
                        }
                    }
                }
            imageAdapter.setOnItemClickListener { adapter, view, position ->
                if (images[position].type == 0) {
                    PermissionUtils.permission("STORAGE")
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                // The flag is set before the picker opens and cleared in
                                // onActivityResult once a result is delivered.
                                CommonCache.isTakingOrSelecting = true
                                selectPhoto()
                            }

                            override fun onDenied() {
                                Timber.e("相册权限拒绝")
                            }
                        })
                        .request()
                } else {
                    val dialog = YesOrNoDialog(this@ReportActivity, false,
                        object : YesOrNoDialog.OnClickListener {
                            override fun onSure() {
                                // The removal and the notify both use the position captured at
                                // click time.
                                images.removeAt(position)
                                adapter.notifyItemRemoved(position)
                                // Restores the add tile if the list had been full. For example,
                                // with five pictures and no tile, removing one leaves four, the
                                // last is a picture, so a type 0 item is appended to make five
                                // entries.
                                if (images.size < 5 && images.isNotEmpty() && images.last().type != 0) {
                                    images.add(ReportImageItem("", 0))
                                    adapter.notifyItemInserted(images.size - 1)
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                    dialog.setmSureContent("是")
                    dialog.setmCancleContent("否")
                    dialog.setmContent("是否删除该图片？")
                    dialog.showDialog()
                }
            }
            adapter = imageAdapter
        }

        with(binding.etDesc) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Shows the typed length against a 300-character budget, for example "42/300".
                    binding.tvRemaining.text = String.format("%d/300", s?.length)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }

        binding.tvCommit.setOnClickListener {
            // The checks run in order: a reason must be chosen, then for reason index 1 the
            // contact text must be non-blank and a picture must be attached. Only after that does
            // the code choose between the direct path and the upload path.
            val clickItem = questionItems.firstOrNull { it.select }
            if (clickItem == null) {
                ToastUtils.showShort("请选择您遇到的具体问题")
            } else {
                val etContactInformation = binding.etContactInformation.text
                if (1 == questionItems.indexOf(clickItem) && etContactInformation != null && etContactInformation.isBlank()) {
                    ToastUtils.showShort("请输入您的联系方式")
                } else if (1 == questionItems.indexOf(clickItem) && images.all { it.type == 0 }) {
                    ToastUtils.showShort("请添加问题图片或照片")
                } else if (1 == images.size) {
                    uploadedUrls.clear()
                    report()
                } else {
                    loadingDialog = Utils.showLoaddingView(this, "举报数据提交中，请稍后")
                    uploadedUrls.clear()
                    // Upload path: the loading dialog stays up until the chain ends, either in
                    // report()'s callbacks or at any failure point in the compress or upload
                    // steps.
                    copyImages()
                }
            }
        }
    }

    override fun initViewModel() {
    }

    /**
     * Also used by resetData after a successful report. New ReportQuestionItem objects are built
     * each time, so the selection is lost, and the picture list is cut back to the single add
     * tile.
     */
    override fun initData() {
        // Cleared on every initData, including the reset after a successful report.
        Constant.imageList.clear()
        val mTvName = intent.getStringExtra("mTvName")
        binding.tvTvName.text = mTvName
        uploadedUrls.clear()
        questionItems.clear()
        questionItems.add(ReportQuestionItem("垃圾内容"))
        questionItems.add(ReportQuestionItem("版权侵犯"))
        questionItems.add(ReportQuestionItem("涉黄信息"))
        questionItems.add(ReportQuestionItem("文不对题"))
        questionItems.add(ReportQuestionItem("血腥暴力"))
        questionItems.add(ReportQuestionItem("违法信息"))
        questionItems.add(ReportQuestionItem("时政反动"))
        questionItems.add(ReportQuestionItem("弹幕低俗"))
        questionItems.add(ReportQuestionItem("诈骗信息"))

        questionAdapter.setNewData(questionItems)

        images.clear()
        images.add(ReportImageItem("", 0))
        imageAdapter.setNewData(images)
    }

    internal fun selectPhoto() {
        // Registers Glide as the thumbnail loader the picker uses before its list screen opens.
        ISNav.getInstance().init { context, path, imageView ->
            Glide.with(applicationContext).load(path).into(imageView)
        }

        val config = ISListConfig.Builder()
            // 是否多选
            .multiSelect(true)
            // 是否记住上次选中记录
            .rememberSelected(true)
            // “确定”按钮背景色
            .btnBgColor(Color.RED)
            // "确定"按钮文字颜色
            .btnTextColor(Color.WHITE)
            // 状态栏颜色
            .statusBarColor(Color.RED)
            // 返回图标ResId
            .backResId(R.drawable.feature_main_bg_actionbar_button)
            .title("选择图片")
            .titleColor(Color.WHITE)
            .titleBgColor(Color.RED)
            // 裁剪尺寸及是否需要裁剪
            .cropSize(1, 1, 80, 80)
            .needCrop(false)
            // 第一个item是否显示相机
            .needCamera(false)
            // 最大选择图片数量
            .maxNum(5)
            .build()

        ISNav.getInstance().toListActivity(this, config, REQ_CODE_SELETE_PHOTO)
    }

    /**
     * The picked paths replace the whole picture list rather than being added to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_SELETE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            // The flag is only cleared on an OK result with data; a cancelled pick leaves it as it
            // was.
            CommonCache.isTakingOrSelecting = false
            val pathList = data.getStringArrayListExtra("result")
            if (pathList != null && pathList.isNotEmpty()) {
                images.clear()
                pathList.forEach { images.add(ReportImageItem(it, 1)) }
                // For example, three returned paths give three type 1 items plus the add tile,
                // four entries in all. Five paths leave no add tile.
                if (images.size < 5) images.add(ReportImageItem("", 0))
                imageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Works only on the type 1 entries, so the add tile is never copied.
     */
    private fun copyImages() {
        val pickedImages = images.filter { it.type != 0 }
        RxAsync.run(object : RxAsyncCallback<List<String>> {
            override fun doInBackgroud(): List<String> {
                val copiedImages = ArrayList<String>()
                pickedImages.forEach {
                    val path = it.imagePath
                    // The target is <externalCacheDir>/image/<original file name>. Two picks with
                    // the same file name map to the same copy path.
                    val newPath = externalCacheDir?.absolutePath + File.separator + "image" + File.separator + File(
                        path
                    ).name
                    val copiedPath =
                        if (FileUtils.copy(path, externalCacheDir?.absolutePath + File.separator + "image" + File.separator + File(
                                path
                            ).name)
                        ) newPath else ""
                    copiedImages.add(copiedPath)
                }
                return copiedImages
            }

            override fun onPost(result: List<String>) {
                // onPost hands the copied paths on to compression; the next steps start from
                // there.
                startCompress(result)
            }

        })

    }

    private fun startCompress(pathList: List<String>) {
        // Images are limited to 1280 pixels with a 200 KB size target and written as JPEG under
        // <externalCacheDir>/image_compressed/. The upload step later reads each result through
        // outPutPath.
        val config = CompressConfig.builder()
            .keepSource(false)
            .comPressType(CompressConfig.TYPE_PIXEL_AND_QUALITY)
            .maxPixel(1280)
            .targetSize(200 * 1024)
            .format(Bitmap.CompressFormat.JPEG, Bitmap.Config.ARGB_8888)
            .outputDir(
                AppCore.getApplication().externalCacheDir?.absolutePath + File.separator + "image_compressed" + File.separator
            )
            .build()

        try {
            ImageCompressManager.builder().paths(pathList).config(config)
                .listener(object : ImageCompressListener {
                    override fun onStart() {
                        Timber.i("ImageCompressor ===>开始压缩")
                    }

                    override fun onSuccess(images: List<ImageInstance>) {
                        Timber.i("ImageCompressor ===>压缩成功")
                        // Starts the upload chain at index 0; each later index is started from the
                        // previous upload's callback.
                        upLoadToQiniu(images, 0)
                    }

                    override fun onFail(
                        isAll: Boolean,
                        images: List<ImageInstance>,
                        e: CompressException
                    ) {
                        Timber.i("ImageCompressor ===>压缩失败，isAll=$isAll")
                        // Any compression failure ends the submission and dismisses the loading
                        // dialog, whether or not isAll is set.
                        Utils.cancelLoaddingView(loadingDialog)
                        showMessage("举报数据提交失败，请稍后重试")
                    }


                }).compress()
        } catch (e: Exception) {
            // Only exceptions thrown while building or starting the compression are caught here;
            // failures reported later arrive through onFail.
            Timber.e(e)
        }

    }

    // 逐张上传，全部上传完成后提交举报
    private fun upLoadToQiniu(images: List<ImageInstance>, position: Int) {
        val fileName =
            "${UserSp.getInstance().getEntity().serial_id}_${Date().time}_${"screenshot.png"}"
        val params = HashMap<String, String>()
        params["key"] = fileName
        params["uploadType"] = "avatar"
        NetworkHelper.getInstance().obtainRetrofitService(UserApiService::class.java)
            .putQiNiu(params).subscribe(object : RxObserver<ResponseBody>(null) {

                override fun onNext(responseBody: ResponseBody) {
                    val response = responseBody.string()
                    // An empty body ends the submission with the failure message before any JSON
                    // parsing happens.
                    if (TextUtils.isEmpty(response)) {
                        Utils.cancelLoaddingView(loadingDialog)
                        showMessage("举报数据提交失败，请稍后重试")
                        return
                    }

                    try {
                        val tokenEntity = Gson().fromJson(response, QiniuTokenEntity::class.java)
                        // Only error_code 1 continues. Any other code ends the submission as failed.
                        if (tokenEntity.error_code == 1) {
                            val token = tokenEntity.token
                            // The URL recorded for the report comes from this token response, not
                            // from the upload result.
                            val url = tokenEntity.url
                            Timber.tag("Screenshot").d("getUrl: $url")

                            val outPutPath = images[position].outPutPath
                            // The compressed file is downsampled and re-encoded once more before
                            // upload; a null result, or a missing url, ends the submission.
                            val bytes = bitmapToByte(outPutPath)
                            if (bytes != null && url != null) {
                                uploadManager.put(bytes, fileName, token, { key, info, jsonResponse ->
                                    Timber.e("screenshot upload complete info: " + Gson().toJson(info))
                                    Timber.e("screenshot upload complete response: " + Gson().toJson(jsonResponse))
                                    if (info.isOK) {
                                        Timber.e("screenshot upload ok")
                                    } else {
                                        Timber.e("screenshot upload failed")
                                        AnalyticsCore.getInstance().onEvent("screenshot_qiniu_upload_failed", info.error)
                                    }

                                    try {
                                        // The compressed output is deleted whether the put
                                        // succeeded or not, so a failed upload cannot be retried
                                        // from that file.
                                        if (outPutPath!!.isNotBlank()) {
                                            val file = File(outPutPath)
                                            if (file.exists()) {
                                                file.delete()
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    // Moving on to the next image, or to report() after the last
                                    // one, waits for the put callback to succeed, so uploadedUrls
                                    // follows image order.
                                    if (info.isOK) {
                                        uploadedUrls.add(url)
                                        val nextPosition = position + 1
                                        // For example, with three images the calls run at
                                        // positions 0, 1 and 2, and after the third success
                                        // nextPosition is 3, which equals the size, so report()
                                        // runs with three URLs.
                                        if (images.size == nextPosition) {
                                            report()
                                        } else {
                                            upLoadToQiniu(images, nextPosition)
                                        }
                                    } else {
                                        Utils.cancelLoaddingView(loadingDialog)
                                        showMessage("举报数据提交失败，请稍后重试")
                                    }
                                }, null)
                            } else {
                                Utils.cancelLoaddingView(loadingDialog)
                                showMessage("举报数据提交失败，请稍后重试")
                            }

                        } else {
                            Utils.cancelLoaddingView(loadingDialog)
                            showMessage("举报数据提交失败，请稍后重试")
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        Utils.cancelLoaddingView(loadingDialog)
                        showMessage("举报数据提交失败，请稍后重试")
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.tag("sdiv: ").e("2")
                    Utils.cancelLoaddingView(loadingDialog)
                    showMessage("举报数据提交失败，请稍后重试")
                    // The loading dialog and the message are handled before the base observer's
                    // own error handling runs.
                    super.onError(e)
                }
            })
    }

    private fun report() {
        val item = ReportItem()
        item.uid = UserSp.getInstance().getEntity().serial_id
        item.reportId = intent.getStringExtra("mTvId")
        item.info = intent.getStringExtra("mTvName")
        // Content reports are sent with type 2. The reason text comes from the selected entry, or
        // null if none is selected.
        item.type = 2
        val selectedItem = questionItems.firstOrNull { it.select }
        item.content = selectedItem?.title

        item.description = binding.etDesc.text?.toString()
        // Serialized as a JSON array string, for example ["u1","u2"], or "[]" on the direct path.
        item.imgs = Gson().toJson(uploadedUrls)
        // Contact text is sent for every reason, even when its field is hidden.
        item.contact = binding.etContactInformation.text?.toString()
        val content = Gson().toJson(item)
        Timber.tag("content report:").e(content)
        PribenixReportModel.uploadReport("content_report", content, object : RxObserver<ResponseBody>(null) {
            // Returning false leaves the messages to this observer's own calls to showMessage.
            override fun hasToast(): Boolean {
                return false
            }

            override fun onNext(responseBody: ResponseBody) {
                Utils.cancelLoaddingView(loadingDialog)
                showMessage("举报成功")
                // Resetting after success clears the text fields and puts the lists back to their
                // starting state through initData.
                resetData()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                Utils.cancelLoaddingView(loadingDialog)
                showMessage("举报数据提交失败，请稍后重试")
            }
        })
    }

    private fun resetData() {
        // The description is set to an empty string here, which fires the TextWatcher and resets
        // the counter to "0/300".
        binding.etDesc.setText("")
        binding.etContactInformation.setText("")
        initData()
    }

    /**
     * Decodes a downsampled bitmap and encodes it as JPEG at quality 40. Any exception during
     * decoding or encoding is logged and turned into null, which upLoadToQiniu treats as a failed
     * submission.
     */
    fun bitmapToByte(filePath: String?): ByteArray? {
        try {
            val bitmap = getSmallBitmap(filePath)
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos)
            return baos.toByteArray()
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }

    }

    private fun getSmallBitmap(filePath: String?): Bitmap {
        val options = BitmapFactory.Options()

        // The first decode only reads the image size into outWidth and outHeight, so no pixels are
        // loaded yet.
        options.inJustDecodeBounds = true

        BitmapFactory.decodeFile(filePath, options)

        // The target box is 480 wide by 800 high.
        options.inSampleSize = calculateInSampleSize(options, 480, 800)

        // Switched back so the second decode loads the pixels at the chosen sample size.
        options.inJustDecodeBounds = false

        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * Returns 1 when the image already fits in the box. Otherwise it uses the smaller of the two
     * rounded ratios, so the more-fitting side sets the scale. For example, 4000×3000 gives a
     * width ratio of round(8.33)=8 and a height ratio of round(3.75)=4, so the result is 4, and a
     * 1080×1920 image gives round(2.25)=2 and round(2.4)=2, so the result is 2.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }

        return inSampleSize
    }
}
