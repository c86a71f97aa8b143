/*
 * Displays a current-weather summary and a five-day forecast for one location. newInstance stores
 * the coordinates and an already fetched current-weather response in the arguments. The presenter
 * is built from those arguments on its first use in onViewCreated. Its onCreate then calls
 * showTiempoActual at once, and later showPrevision or showErrorMessage when the forecast request
 * finishes. Each show method writes straight into the view binding.
 */
package com.ixvoza.carconnect.component.home.fragments.el_tiempo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ixvoza.carconnect.R
import com.ixvoza.carconnect.component.base.BaseFragment
import com.ixvoza.carconnect.data.model.weather.DayWeather
import com.ixvoza.carconnect.databinding.FragmentElTiempoBinding
import com.ixvoza.carconnect.utils.Utils
import com.ixvoza.carconnect.ws.response.ResponseGetCurrentWeather
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * These keys are written by newInstance and read back by the presenter factory; if a key did not
 * match, getDouble would return its 0.0 default.
 */
private const val LAT_KEY = "lat"
private const val LONG_KEY = "long"
private const val WEATHER_KEY = "weather"

class ElTiempoFragment : BaseFragment<ElTiempoView, ElTiempoPresenter, FragmentElTiempoBinding>(), ElTiempoView {

    override val viewInterface get() = this
    override val topBarTitle: String get() = getString(R.string.el_tiempo)
    override fun shouldShowTopBar(): Boolean = true
    override fun shouldShowBackButton(): Boolean = true
    override fun shouldShowBottomBar(): Boolean = true

    /**
     * Built on first access, which is the onCreate call in onViewCreated, so the arguments are
     * already set; requireArguments throws if the fragment was not made through newInstance, and
     * the cast fails if the weather entry is missing.
     */
    override val presenter by lazy {
        val bundle = requireArguments()
        ElTiempoPresenter(
            view = this,
            lat = bundle.getDouble(LAT_KEY),
            long = bundle.getDouble(LONG_KEY),
            weather = bundle.getSerializable(WEATHER_KEY) as ResponseGetCurrentWeather,
            interactor = ElTiempoInteractor()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onCreate()
    }

    @SuppressLint("SetTextI18n")
    override fun showTiempoActual(tiempo: ResponseGetCurrentWeather) {
        with(binding) {
            // roundToInt rounds halves up, so 21.5 gives "22 ºC" and 21.4 gives "21 ºC"; only the
            // first weather entry chooses the animation.
            tvTemperatura.text = "${tiempo.main.temp.roundToInt()} ºC"
            tvCiudad.text = tiempo.name
            imgWeather.setAnimation(Utils.getWeatherAnimation(tiempo.weather[0].id))
            imgWeather.playAnimation()
            tvHumedad.text = "${tiempo.main.humidity}%"
            // the speed comes in m/s (metric units)
            tvViento.text = "${(tiempo.wind.speed * 3.6).roundToInt()} Km/h"

            val stamp = tiempo.sys.sunrise
            // sunrise and sunset are in seconds, so they are multiplied by 1000 for Date millis.
            // For example, 1700000000 becomes 1700000000000. "HH" is the 24-hour clock, shown in the
            // device time zone.
            val sunRise = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(stamp * 1000))
            val sunSet = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(tiempo.sys.sunset * 1000))
            tvSunrise.text = sunRise
            tvSunset.text = sunSet
        }
    }

    /**
     * Fills five fixed slots from the first five entries, so the list needs at least five, each
     * with a non-empty weather list; extra entries are ignored, and a shorter list throws
     * IndexOutOfBoundsException after the earlier slots are already filled.
     */
    override fun showPrevision(prevision: List<DayWeather>) {
        with(binding) {
            // "dd" shows only the two-digit day of the month in the device time zone, so the 5th
            // becomes "05"; dt is in seconds like sunrise, hence the times 1000.
            val formatter = SimpleDateFormat("dd", Locale.getDefault())
            textViewDay1.text = formatter.format(Date(prevision[0].dt * 1000))
            // The day temperature is rounded to a whole number, so 18.6 becomes "19º"; %d needs
            // the Int that roundToInt returns.
            textViewDay1Temp.text = String.format("%dº", prevision[0].temp.day.roundToInt())
            imgW1.setAnimation(Utils.getWeatherAnimation(prevision[0].weather[0].id))
            imgW1.playAnimation()

            textViewDay2.text = formatter.format(Date(prevision[1].dt * 1000))
            textViewDay2Temp.text = String.format("%dº", prevision[1].temp.day.roundToInt())
            imgW2.setAnimation(Utils.getWeatherAnimation(prevision[1].weather[0].id))
            imgW2.playAnimation()

            textViewDay3.text = formatter.format(Date(prevision[2].dt * 1000))
            textViewDay3Temp.text = String.format("%dº", prevision[2].temp.day.roundToInt())
            imgW3.setAnimation(Utils.getWeatherAnimation(prevision[2].weather[0].id))
            imgW3.playAnimation()

            textViewDay4.text = formatter.format(Date(prevision[3].dt * 1000))
            textViewDay4Temp.text = String.format("%dº", prevision[3].temp.day.roundToInt())
            imgW4.setAnimation(Utils.getWeatherAnimation(prevision[3].weather[0].id))
            imgW4.playAnimation()

            textViewDay5.text = formatter.format(Date(prevision[4].dt * 1000))
            textViewDay5Temp.text = String.format("%dº", prevision[4].temp.day.roundToInt())
            imgW5.setAnimation(Utils.getWeatherAnimation(prevision[4].weather[0].id))
            imgW5.playAnimation()
        }
    }

    /**
     * Forwards the error text to showMessage together with the localized error string.
     */
    override fun showErrorMessage(message: String) {
        showMessage(getString(R.string.error), message)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        FragmentElTiempoBinding.inflate(inflater, container, attachToParent)

    companion object {
        // The weather response goes into the Bundle and is read back with getSerializable, so it
        // has to be Serializable.
        @JvmStatic
        fun newInstance(lat: Double, long: Double, weather: ResponseGetCurrentWeather) =
            ElTiempoFragment().apply {
                arguments = bundleOf(LAT_KEY to lat, LONG_KEY to long, WEATHER_KEY to weather)
            }
    }

}
