/*
 * Shows the AR snapshot held in the activity-scoped ArViewModel and lets the user share it as a
 * JPEG. onViewCreated watches the snapshot, loads each non-null value into the image view with
 * Glide, and wires the close and upload buttons. shareImage first checks the write-storage
 * permission. If it is missing, it requests it with code 101, and onRequestPermissionsResult then
 * either calls shareImage again once every permission is granted or explains a permanent denial in
 * a dialog. The image file itself is written to the MediaStore by shareUri on the first share that
 * has permission, and that result is reused afterwards.
 */
package com.pelsarix.pelsarix.views.product.ar.photoview

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.FragmentArPhotoViewBinding
import com.pelsarix.pelsarix.views.product.ar.ArViewModel
import de.appsoluts.utils.viewbinding.viewBinding
import timber.log.Timber

class PhotoViewFrag : Fragment(R.layout.fragment_ar_photo_view) {

    private val ui by viewBinding { FragmentArPhotoViewBinding.bind(it) }
    private val viewModel: ArViewModel by activityViewModels()
    /**
     * Runs only on first access. It inserts a new MediaStore image row and writes the current
     * snapshot into it at JPEG quality 100. If the snapshot is null at that moment, or the insert
     * or write fails, the cached result stays null for the fragment's lifetime, so every later
     * share shows the error toast.
     */
    private val shareUri: Uri? by lazy {

        var photoUri: Uri? = null
        val photo = viewModel.snapshot.value

        if (photo != null) {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.TITLE, "title")
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // insert may return null, in which case no stream is opened and the lazy value becomes
            // null.
            photoUri = requireContext().contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            if (photoUri != null) {
                try {
                    requireContext().contentResolver.openOutputStream(photoUri)!!.apply {
                        photo.compress(Bitmap.CompressFormat.JPEG, 100, this)
                        close()
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Failed to write bitmap")
                    // Removes the row that was just inserted, so a failed write doesn't leave an
                    // empty image entry behind.
                    requireContext().contentResolver.delete(photoUri, null, null)
                    photoUri = null
                }
            }
        }

        photoUri
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Matches the request code passed to requestPermissions in shareImage.
            101 -> {
                // A denial without a rationale to show means the system won't ask again.
                val deniedPermissions = permissions.filterIndexed { index, _ ->
                    grantResults[index] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permissions[index])
                }.isNotEmpty()

                // One permanently denied permission is enough to show the dialog; its OK button
                // only dismisses it.
                if (deniedPermissions) {
                    AlertDialog.Builder(requireContext()).apply {
                        setTitle(R.string.product_ar_permission_storage_title)
                        setMessage(R.string.product_ar_permission_storage_message)
                        setPositiveButton(R.string.alert_ok, EmptyDialogClickListener)
                    }.show()
                } else if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    shareImage()
                }
            }

            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Leave the screen when the shared view model can't be obtained.
        try {
            viewModel
        } catch (e: Exception) {
            activity?.onBackPressed()
            return
        }
        // Null emissions are ignored, so the previously loaded image stays on screen.
        viewModel.snapshot.observe(viewLifecycleOwner) { snapshot ->
            snapshot?.let {
                Glide.with(this)
                        .asBitmap()
                        .load(snapshot)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(ui.image)
            }
        }

        ui.btnClose.setOnClickListener {
            activity?.onBackPressed()
        }

        ui.btnUpload.setOnClickListener {
            shareImage()
        }
    }

    private fun shareImage(): Unit {
        if (ContextCompat.checkSelfPermission(requireContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // shareUri is first read here, after the permission check, so the MediaStore insert
            // only ever happens with storage permission granted.
            if (shareUri != null) {
                Intent(Intent.ACTION_SEND).apply {
                    type = "image/jpeg"
                    putExtra(Intent.EXTRA_STREAM, shareUri)
                    // Falls back to an empty title when no product has been loaded, so the share
                    // text still formats.
                    val productTitle: String = viewModel.product.value?.title ?: ""
                    putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.product_ar_photo_view_share_text, productTitle))
                }.also { intent ->
                    startActivity(Intent.createChooser(intent, getString(R.string.product_ar_photo_view_share)))
                }
            } else {
                Toast.makeText(requireContext(), R.string.product_ar_photo_view_error, Toast.LENGTH_SHORT).show()
            }
        } else {
            requestPermissions(arrayOf(WRITE_EXTERNAL_STORAGE), 101)
        }
    }

    /**
     * Does nothing on purpose; an AlertDialog button dismisses its dialog by itself.
     */
    private object EmptyDialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
        }
    }
}
