/*
 * Holds one weather entry parsed from JSON with Gson, together with its nested temperature, rain
 * and condition types. Forecasts, Temperatures and Rain each carry a Deserializer that accepts
 * more than one JSON shape for the same field and builds the model by hand. These deserializers
 * only take effect once registered with the Gson instance that parses Weather. Weather implements
 * FastItemAdapter.ItemModel.
 */
package org.velvetec.android.data.api.model.weather

import com.google.gson.annotations.SerializedName

import app.fastitem.FastItemAdapter

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Private fields are still filled by Gson through reflection but cannot be read outside this
 * class.
 */
data class Weather(
    @SerializedName("dt") val dateTime: Long,
    @SerializedName("sunrise") val sunrise: Long,
    @SerializedName("sunset") val sunset: Long,
    @SerializedName("temp") val temperatures: Temperatures,
    @SerializedName("feels_like") val feelsLike: Temperatures,
    @SerializedName("pressure") val pressure: Int,
    @SerializedName("humidity") private val humidity: Int,
    @SerializedName("dew_point") private val dewPoint: Double,
    @SerializedName("uvi") val uvi: Double?,
    @SerializedName("rain") val rain: Rain?,
    @SerializedName("clouds") val clouds: Int,
    @SerializedName("visibility") private val visibility: Int,
    @SerializedName("wind_speed") val windSpeed: Double,
    @SerializedName("wind_deg") private val windDeg: Int,
    @SerializedName("wind_gust") val windGust: Double?,
    @SerializedName("pop") private val pop: Double,
    @SerializedName("weather") val forecasts: Forecasts
) : FastItemAdapter.ItemModel {

    data class Forecasts(
        private val forecasts: List<Forecast>
    ) {
        /**
         * Throws NoSuchElementException when the list is empty, as happens for "weather": [].
         */
        fun first(): Forecast = forecasts.first()
        data class Forecast(
            @SerializedName("id") private val id: Long,
            @SerializedName("main") private val main: String,
            @SerializedName("description") val description: String,
            @SerializedName("icon") val icon: String
        )

        // Accepts either a single forecast object or an array of them.
        class Deserializer : JsonDeserializer<Forecasts> {
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): Forecasts {
                val forecasts = mutableListOf<Forecast>()
                when {
                    // A Kotlin null input, or any element that is neither an object nor an array,
                    // ends in an exception instead of an empty Forecasts.
                    json == null -> throw Exception("Cannot deserialize Forecasts $json")
                    json.isJsonObject -> {
                        // A plain Gson with no registered adapters is enough here, because
                        // Forecast has only simple fields.
                        val gson = Gson()
                        forecasts.add(gson.fromJson(json, Forecast::class.java))
                    }

                    json.isJsonArray -> {
                        val gson = Gson()
                        // Each array element is parsed on its own and appended in order, so
                        // first() returns the first element of the JSON array.
                        json.asJsonArray.forEach {
                            val forecast = gson.fromJson(it, Forecast::class.java)
                            forecasts.add(forecast)

                        }
                    }

                    else -> throw Exception("Cannot deserialize Forecasts $json")
                }
                return Forecasts(forecasts)
            }
        }
    }

    data class Temperatures(
        @SerializedName("day") val day: Double,
        @SerializedName("min") val min: Double? = null,
        @SerializedName("max") val max: Double? = null,
        @SerializedName("night") private val night: Double? = null,
        @SerializedName("eve") private val eve: Double? = null,
        @SerializedName("morn") private val morn: Double? = null
    ) {
        // Accepts either a plain number (day temperature) or a full object.
        class Deserializer : JsonDeserializer<Temperatures> {
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): Temperatures {
                val temperatures = when {
                    json == null -> null
                    // For example, "temp": 21.5 gives Temperatures(day = 21.5) with min, max,
                    // night, eve and morn left null. A string primitive that is not numeric makes
                    // asDouble throw.
                    json.isJsonPrimitive -> {
                        Temperatures(
                            day = json.asDouble
                        )
                    }

                    json.isJsonObject -> {
                        // A fresh Gson is used instead of the context. If Temperatures is
                        // registered to this deserializer, parsing through the context would call
                        // back into this method and never finish.
                        val gson = Gson()
                        gson.fromJson(json, Temperatures::class.java)
                    }

                    else -> null
                }
                // Both the null case and the unsupported case arrive here as null and are turned
                // into a single exception.
                return temperatures
                    ?: throw Exception("Cannot deserialize Temperatures $json")
            }
        }
    }

    data class Rain(
        @SerializedName("rain") val rain: Double
    ) {
        // Accepts either a plain number or an object holding the "1h" amount.
        class Deserializer : JsonDeserializer<Rain> {
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): Rain {
                val rain = when {
                    json == null -> null
                    json.isJsonPrimitive -> {
                        Rain(
                            rain = json.asDouble
                        )
                    }

                    // For example, {"1h": 0.8} gives Rain(0.8). Other keys are ignored, and an
                    // object without "1h" throws a NullPointerException on asDouble.
                    json.isJsonObject -> {
                        Rain(
                            rain = json.asJsonObject["1h"].asDouble
                        )
                    }

                    else -> null
                }

                // As in the other deserializers, a null result is never returned. It is turned
                // into an exception that includes the offending JSON.
                return rain
                    ?: throw Exception("Cannot deserialize Rain $json")
            }
        }
    }
}
