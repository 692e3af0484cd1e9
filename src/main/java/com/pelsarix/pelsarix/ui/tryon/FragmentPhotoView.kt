/*
 * Shows the try-on snapshot bitmap held by VmTryOn and lets the user share it. Pressing share goes
 * through shareOrRequestPermission, which below Android R may first request storage write access;
 * the result of that request comes back to onPermissionResult. Once access is settled, shareImage
 * reads savedImageUri, whose first read writes the bitmap into MediaStore. It then sends that URI,
 * plus text naming the product, through a system chooser. The displayed image follows every
 * non-null emission of the snapshot flow.
 */
package com.pelsarix.pelsarix.ui.tryon

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.bumptech.glide.Glide
import com.pelsarix.pelsarix.R
import com.pelsarix.pelsarix.databinding.FragmentArPhotoViewBinding
import dagger.hilt.android.AndroidEntryPoint
import de.appsoluts.utils.viewbinding.viewBinding
import brimeza.extensions.SnackbarHelper
import brimeza.extensions.collectFlow
import brimeza.extensions.showConfirmDialog
import brimeza.extensions.showDialog
import brimeza.extensions.startActivitySafely
import brimeza.images.applyDefaults
import brimeza.logging.ErrorLogger

@AndroidEntryPoint
class FragmentPhotoView : Hilt_FragmentPhotoView(R.layout.fragment_ar_photo_view) {

    companion object {
        const val MIME_TYPE_JPEG = "image/jpeg"
    }

    /**
     * Scoped to the fragmentTryOn navigation graph, so the snapshot and item come from the VmTryOn
     * instance shared by the destinations of that graph.
     */
    private val vm: VmTryOn by hiltNavGraphViewModels(R.id.fragmentTryOn)

    override val ui: FragmentArPhotoViewBinding by viewBinding(FragmentArPhotoViewBinding::bind)

    // Saved once, on first access, and reused for every later share.
    private val savedImageUri by lazy { saveBitmapToGallery() }

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is started; the callback receives one Boolean for the single permission.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { allGranted -> onPermissionResult(allGranted) }

    private fun requestStoragePermission() {
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun onPermissionResult(allGranted: Boolean) {
        // Branch order matters: a denial the system still allows explaining gets a confirm dialog
        // that can ask again, any other denial shows a dialog that leaves the screen, and only a
        // grant reaches sharing.
        when {
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                showConfirmDialog(
                    titleRes = R.string.product_ar_permission_storage_title,
                    messageRes = R.string.product_ar_permission_storage_message_alt,
                    onPositive = { dialog, _ ->
                        dialog.dismiss()
                        requestStoragePermission()
                    },
                    onNegative = { dialog, _ ->
                        dialog.dismiss()
                    })
            }


            !allGranted -> showDialog(
                titleRes = R.string.product_ar_permission_storage_title,
                messageRes = R.string.product_ar_permission_storage_message,
                onPositive = { _, _ ->
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            )

            else -> shareOrRequestPermission()
        }
    }


    private fun onShareClick(view: View) {
        shareOrRequestPermission()
    }

    /**
     * Yields the content URI of a new JPEG entry, or null when there is no snapshot or MediaStore
     * refuses the insert.
     */
    private fun saveBitmapToGallery(): Uri? {
        val bitmap = vm.snapshot.value ?: return null
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "title")
            put(MediaStore.Images.Media.MIME_TYPE, MIME_TYPE_JPEG)
        }
        return requireContext().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )?.let { imageUri ->
            try {
                // A write failure is logged, the inserted entry is removed and null is returned.
                requireContext().contentResolver.openOutputStream(imageUri)!!.use { os ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                }
                imageUri
            } catch (ex: Exception) {
                ErrorLogger.log(ex, "Failed to write bitmap")
                requireContext().contentResolver.delete(imageUri, null, null)
                null
            }
        }
    }

    private fun shareImage() {
        // The first read of savedImageUri performs the gallery write, so the save happens on the
        // first share request rather than when the view opens.
        if (savedImageUri == null) {
            SnackbarHelper.show(
                ui.root, R.string.product_ar_photo_view_error
            )
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = MIME_TYPE_JPEG
        intent.putExtra(Intent.EXTRA_STREAM, savedImageUri)
        val shareText = resources.getString(
            R.string.product_ar_photo_view_share_text,
            vm.item.value?.product?.name ?: ""
        )
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
        val title = getString(R.string.product_ar_photo_view_share)
        val chooser = Intent.createChooser(intent, title)
        startActivitySafely(chooser)
    }

    private fun shareOrRequestPermission() {
        // From API R on, the permission check is skipped and sharing proceeds at once; below it, a
        // missing grant starts a request whose answer arrives in onPermissionResult.
        if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestStoragePermission()
        } else {
            // All good, sharing.
            shareImage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null emission leaves whatever image is already shown.
        collectFlow(vm.snapshot) {
            if (it != null) {
                Glide.with(this)
                    .load(vm.snapshot.value)
                    .applyDefaults()
                    .into(ui.image)
            }
        }

        ui.buttonShare.setOnClickListener(::onShareClick)
    }
}
