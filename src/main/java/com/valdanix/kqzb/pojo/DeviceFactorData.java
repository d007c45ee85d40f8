/*
 * Carries one device factor reading: the source device and its type, the factor code and name, the
 * raw value, an optional corrected Double and two separate timestamps. Only the constructor that
 * takes a Date and setCreateDate fill createDate, while two other constructors set
 * acquisitionDatetime instead and the rest set neither.
 */
package com.valdanix.kqzb.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备因子数据
 */
public class DeviceFactorData implements Serializable {
	private String id;

	private String deviceId;

	private String deviceType;

	private String deviceFactorCode;

	private String deviceFactorName;

	/**
	 * Typed as Object, so Java serialization of an instance fails if it holds a non-Serializable
	 * value, and readers must cast it themselves.
	 */
	private Object deviceFactorValue;

	private Double correctedFactorValue;

	/**
	 * A Long timestamp kept apart from createDate; nothing here converts between the two.
	 */
	private Long acquisitionDatetime;

	private Date createDate;

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * Leaves every field null, for frameworks and setters to fill.
	 */
	public DeviceFactorData() {

	}


	public DeviceFactorData(Date createDate, String deviceId, Object deviceFactorValue, String deviceFactorCode) {
		this.deviceId = deviceId;
		this.deviceFactorValue = deviceFactorValue;
		this.createDate = createDate;
		this.deviceFactorCode = deviceFactorCode;
	}

	/**
	 * Takes deviceId before deviceType, the reverse of the five-argument overload that starts with
	 * the value.
	 */
	public DeviceFactorData(Object deviceFactorValue, String deviceId, String deviceType, String deviceFactorCode) {
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.deviceFactorCode = deviceFactorCode;
		this.deviceFactorValue = deviceFactorValue;
	}

	/**
	 * When the first and fourth arguments are both String, this overload and the next both apply
	 * and neither is more specific, so javac reports the call as ambiguous unless one argument is
	 * cast.
	 */
	public DeviceFactorData(Object deviceFactorValue, String deviceType, String deviceId, String deviceFactorCode,Long acquisitionDatetime) {
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.deviceFactorCode = deviceFactorCode;
		this.deviceFactorValue = deviceFactorValue;
		this.acquisitionDatetime = acquisitionDatetime;
	}

	public DeviceFactorData(String deviceId, String deviceType, String deviceFactorCode, Object deviceFactorValue, Long acquisitionDatetime) {
		this.deviceId = deviceId;
		this.deviceType = deviceType;
		this.deviceFactorCode = deviceFactorCode;
		this.deviceFactorValue = deviceFactorValue;
		this.acquisitionDatetime = acquisitionDatetime;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceFactorCode() {
		return deviceFactorCode;
	}

	public void setDeviceFactorCode(String deviceFactorCode) {
		this.deviceFactorCode = deviceFactorCode;
	}

	public String getDeviceFactorName() {
		return deviceFactorName;
	}

	public void setDeviceFactorName(String deviceFactorName) {
		this.deviceFactorName = deviceFactorName;
	}

	public Object getDeviceFactorValue() {
		return deviceFactorValue;
	}

	public void setDeviceFactorValue(Object deviceFactorValue) {
		this.deviceFactorValue = deviceFactorValue;
	}

	public Long getAcquisitionDatetime() {
		return acquisitionDatetime;
	}

	public void setAcquisitionDatetime(Long acquisitionDatetime) {
		this.acquisitionDatetime = acquisitionDatetime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Double getCorrectedFactorValue() {
		return correctedFactorValue;
	}

	public void setCorrectedFactorValue(Double correctedFactorValue) {
		this.correctedFactorValue = correctedFactorValue;
	}

	/**
	 * Leaves out id, createDate and correctedFactorValue, so two different records can print the
	 * same text.
	 */
	@Override
	public String toString() {
		return "DeviceFactorData{" +
				"deviceId='" + deviceId + '\'' +
				", deviceType='" + deviceType + '\'' +
				", deviceFactorCode='" + deviceFactorCode + '\'' +
				", deviceFactorName='" + deviceFactorName + '\'' +
				", deviceFactorValue=" + deviceFactorValue +
				", acquisitionDatetime=" + acquisitionDatetime +
				'}';
	}
}
