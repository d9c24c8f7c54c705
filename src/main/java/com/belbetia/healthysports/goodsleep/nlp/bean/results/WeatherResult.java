/*
 * Carries one weather answer as ten text fields, each with a getter that returns exactly what its
 * setter last stored.
 */
package com.belbetia.healthysports.goodsleep.nlp.bean.results;

/**
 * A weather answer shown as a card in the chat; every value is display text.
 */
public class WeatherResult {
    /**
     * Every field starts null, and nothing here checks, trims or parses a value, so code that
     * shows the card must handle a field that was never set.
     */
    private String city;
    private String date;
    private String week;
    private String weather;
    private String weatherDescription;
    /**
     * The temperature range is one string, not two numbers, so sorting or computing with it needs
     * parsing done elsewhere.
     */
    private String tempRange;
    private String airQuality;
    private String wind;
    private String warning;
    private String img;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeatherDescription() {
        return weatherDescription;
    }

    public void setWeatherDescription(String weatherDescription) {
        this.weatherDescription = weatherDescription;
    }

    public String getTempRange() {
        return tempRange;
    }

    public void setTempRange(String tempRange) {
        this.tempRange = tempRange;
    }

    public String getAirQuality() {
        return airQuality;
    }

    public void setAirQuality(String airQuality) {
        this.airQuality = airQuality;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public String getImg() {
        return img;
    }

    /**
     * Stored as given; this class only holds the image reference and never loads or checks it.
     */
    public void setImg(String img) {
        this.img = img;
    }
}
