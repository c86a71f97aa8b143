package com.ixvoza.carconnect.component.home.fragments.perfil

import android.graphics.Bitmap
import android.util.Base64
import com.ixvoza.carconnect.data.repository.DataRepository
import com.ixvoza.carconnect.ws.RequestCallback
import com.ixvoza.carconnect.ws.response.ResponseGetProfile
import java.io.ByteArrayOutputStream

/**
 * Interactor para la pantalla de Perfil
 */
class PerfilInteractor(private val repository: DataRepository = DataRepository.getInstance()) {

    /**
     * Función para obtener el perfil
     */
    fun getPerfil(callback: RequestCallback<ResponseGetProfile>){
        repository.getProfile(callback)
    }

    /**
     * Función para salvar los datos del perfil
     */
    fun savePerfil(email: String, nombre: String, apellidos: String, telefono: String, callback: RequestCallback<Unit>){
        repository.setProfile(email, nombre, apellidos, telefono, callback)
    }

    /**
     * Función para cambiar la contraseña
     */
    fun changePassword(oldPassword: String, newPassword: String, callback: RequestCallback<Unit>){
        repository.changePassword(oldPassword, newPassword, callback)
    }

    /**
     * Función para salvar la imagen de perfil
     */
    fun saveProfilePicture(imagen: Bitmap, callback: RequestCallback<Unit>) {
        val baos = ByteArrayOutputStream()
        // Quality 100 gives the largest JPEG. The bytes exist twice in memory, once in the stream
        // and once in the array, before encoding.
        imagen.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val bitmapBytes = baos.toByteArray()
        // Base64 turns every 3 bytes into 4 characters, so a 300 KB JPEG becomes about 400 KB of
        // text. DEFAULT also inserts line breaks.
        repository.setProfilePicture(Base64.encodeToString(bitmapBytes, Base64.DEFAULT), callback)
    }

    /**
     * Función para cerrar sesión
     */
    fun logOut(){
        // Logging out only overwrites the stored email and password locally. No request is sent.
        repository.saveUserEmail("")
        repository.saveUserPass("")
    }
}
