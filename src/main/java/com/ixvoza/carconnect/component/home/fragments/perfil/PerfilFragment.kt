/*
 * Shows the user's profile and lets them edit it, acting as the PerfilView that PerfilPresenter
 * drives. Each field edit, click and picked photo goes to the presenter, which calls back through
 * the override methods at the end (loadPerfil, showProgress, enableGuardar, and so on) to update
 * the screen. A photo change starts in OrigenFotoDialog: the gallery option launches a pick intent
 * with request code 1, and the camera option first checks the CAMERA permission (request code 100)
 * and then launches a capture with request code 0. onActivityResult turns either result into a
 * Bitmap, shows it, saves it through the presenter and passes it to the host listener.
 */
package com.ixvoza.carconnect.component.home.fragments.perfil

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.component.dialogs.Dialogs
import com.ixvoza.carconnect.databinding.FragmentPerfilBinding

/**
 * Fragmento de la pantalla de Perfil que muestra los datos usuario
 */
class PerfilFragment : BaseFragment<PerfilView, PerfilPresenter, FragmentPerfilBinding>(), PerfilView {

    // Presentador
    override val presenter = PerfilPresenter(this, PerfilInteractor())

    /**
     * The fragment is its own view interface, so the presenter built above with this receives the
     * same object returned here.
     */
    override val viewInterface get() = this
    override val topBarTitle get() = getString(R.string.title_perfil)
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPerfilBinding = FragmentPerfilBinding.inflate(inflater, container, attachToParent)

    /**
     * Together with the next two overrides, this gives a top bar with a back button and no bottom
     * bar while this screen is shown.
     */
    override fun shouldShowBottomBar() = false
    override fun shouldShowBackButton() = true
    override fun shouldShowTopBar() = true

    companion object {
        /**
         * Crea una nueva instancia del fragment
         */
        @JvmStatic
        fun newInstance() = PerfilFragment()
    }

    /**
     * Método lanzado al crear la vista
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Notificamos al presentador
        presenter.onViewCreated()
        // Seteo listeners
        setUpListeners()
    }

    /**
     * Método que añade los diferentes listeners a los componentes
     */
    private fun setUpListeners(){
        // These listeners are attached only after presenter.onViewCreated, so anything the
        // presenter does in that call runs before they exist.
        binding.apply {
            // Listener para cambiar la foto de perfil
            ivFotoPerfil.setOnClickListener {
                showOrigenPhotoDialog()
            }
            ivEditar.setOnClickListener {
                showOrigenPhotoDialog()
            }

            // Listener para editar el email
            etEmail.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The presenter gets the whole field text after every edit, not just the
                    // changed characters, so it can re-check the form each time.
                    presenter.onEmailChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // Listener para editar el nombre
            etNombre.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onNombreChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // Listener para editar el texto de apellidos
            etApellidos.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onApellidosChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // Listener para editar el teléfono
            etTelefono.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.onTelefonoChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // Listener para pulsar en cambiar contraseña
            tvCambiarContrasena.setOnClickListener {
                presenter.onCambiarContrasenaClicked()
            }

            // Listener para guardar cambios
            btnGuardar.setOnClickListener {
                binding.apply {
                    // The four values are read from the fields at click time, so the save uses
                    // what is on screen even if the presenter's copy differs.
                    presenter.onGuardarClicked(
                        etEmail.text.toString(),
                        etNombre.text.toString(),
                        etApellidos.text.toString(),
                        etTelefono.text.toString()
                    )
                }
            }

            // Listener para pulsar en cerrar sesión
            btnCerrarSesion.setOnClickListener {
                showLogOutDialog()
            }
        }
    }

    /**
     * Método para lanzar el diálogo de origen de la foto de perfil. Si se elige la cámara
     * se abre la cámara del móvil, y si se elige la opción de la galería se muestra un selector de
     * imagen
     */
    private fun showOrigenPhotoDialog(){
        OrigenFotoDialog.show(
            childFragmentManager,
            // Listener galería
            {
                val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                // Request code 1 is the value onActivityResult matches for a gallery result.
                startActivityForResult(pickPhoto, 1)
            },
            // Listener cámara
            {
                // With no camera permission, the capture is not launched here; it resumes in
                // onRequestPermissionsResult if the user grants it.
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Code 100 is the only request code that onRequestPermissionsResult acts on.
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
                } else {
                    val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Request code 0 routes the capture result to the camera branch of
                    // onActivityResult.
                    startActivityForResult(takePicture, 0)
                }
            }
        )
    }

    /**
     * Método para mostrar un diálogo de confirmación de cerrar sesión
     */
    private fun showLogOutDialog(){
        // Logout runs presenter::onCerrarSesion only if the user confirms; cancelling just closes
        // the dialog.
        Dialogs.showNewConfirmationDialog(
            childFragmentManager,
            getString(R.string.cerrar_sesion_confirmacion),
            R.string.cerrar_sesion,
            presenter::onCerrarSesion,
            R.string.cancelar
        )
    }

    @Deprecated("Se debería usar la API ResultContract")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If the permission is denied, nothing is launched and no message is shown.
        if (requestCode == 100) {
            // Si la petición se cancela, grantResults llega vacío
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(takePicture, 0)
            }
        }
    }

    // Método llamado al volver de la cámara o la galería, retornando la imagen seleccionada
    @Deprecated("Se debería usar la API ResultContract")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            0 -> if (resultCode == Activity.RESULT_OK) {
                // A capture intent with no output location returns the picture as a Bitmap in the
                // "data" extra. If that extra is missing or is not a Bitmap, the method returns
                // without changing the photo.
                val imageBitmap = data?.extras?.get("data") as? Bitmap ?: return

                // The order is to show the photo first, then have the presenter save it, then let
                // the host listener refresh its own copy of the profile picture.
                loadFotoPerfil(imageBitmap)
                presenter.onFotoPerfilChanged(imageBitmap)
                listener.refreshProfilePicture(imageBitmap)
            }
            1 ->
                if (resultCode == Activity.RESULT_OK) {
                    // The returned image is used as a Bitmap by the three calls below, just like
                    // the camera thumbnail.
                    val image = ImagePicker.getImageFromResult(lifecycleActivity, resultCode, data)

                    loadFotoPerfil(image)
                    presenter.onFotoPerfilChanged(image)
                    listener.refreshProfilePicture(image)
                } else {
                    // Only the gallery branch warns on a cancelled result; a cancelled camera
                    // capture is ignored without a message.
                    Toast.makeText(
                        lifecycleActivity, "No has seleccionado una imagen",
                        Toast.LENGTH_LONG
                    ).show()
                }
        }
    }

    /**
     * While loading, the progress overlay is shown and the change password link is disabled, so
     * the password dialog cannot be opened mid-request.
     */
    override fun showProgress(loading: Boolean) {
        binding.apply {
            if(loading) {
                progress.root.visibility = View.VISIBLE
                tvCambiarContrasena.isEnabled = false
            }
            else {
                progress.root.visibility = View.GONE
                tvCambiarContrasena.isEnabled = true
            }
        }
    }

    override fun showSuccessMessage() {
        // Success is shown briefly as a Snackbar, while errors go through showMessage with a
        // title.
        Snackbar.make(binding.root, getString(R.string.operacion_realizada_correctamente), Snackbar.LENGTH_SHORT).show()
    }

    override fun showErrorMessage(error: String) {
        showMessage(getString(R.string.error), error)
    }

    override fun loadNombreCompleto(nombreCompleto: String) {
        binding.tvNombreCompleto.text = nombreCompleto
    }

    override fun loadFotoPerfil(foto: Bitmap) {
        binding.ivFotoPerfil.apply {
            // The tint mode is reset before the bitmap is set on the image view.
            imageTintMode = null
            setImageBitmap(foto)
        }
    }

    override fun loadPerfil(email: String, nombre: String, apellidos: String, telefono: String) {
        binding.apply {
            // The text watchers from setUpListeners are already attached, so each setText here
            // also fires them. The presenter therefore receives onXChanged calls with the loaded
            // values.
            etEmail.setText(email)
            etNombre.setText(nombre)
            etApellidos.setText(apellidos)
            etTelefono.setText(telefono)
        }
    }

    /**
     * Only the four text inputs are disabled and the password link hidden; the photo, save and
     * logout buttons keep their own state.
     */
    override fun disableAllFields() {
        binding.apply {
            tilEmail.isEnabled = false
            tilNombre.isEnabled = false
            tilApellidos.isEnabled = false
            tilTelefono.isEnabled = false
            tvCambiarContrasena.visibility = View.GONE
        }
    }

    override fun enableGuardar(enable: Boolean) {
        // The presenter decides when saving is allowed; the fragment only applies the flag.
        binding.btnGuardar.isEnabled = enable
    }

    override fun showCambiarContrasenaDialog() {
        // The new password entered in the dialog is passed straight to presenter::onNewContrasena.
        CambiarContrasenaDialog.show(
            childFragmentManager,
            presenter::onNewContrasena
        )
    }

    override fun goToLogin() {
        // Navigation to login is delegated to the host listener rather than handled by the
        // fragment.
        listener.goToLogin()
    }
}
