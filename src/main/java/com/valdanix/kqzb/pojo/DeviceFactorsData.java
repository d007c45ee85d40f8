/*
 * Groups one device code with the list of factor readings it sent together; Lombok supplies
 * getters and setters.
 */
package com.valdanix.kqzb.pojo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备对应一次传来的设备一次性全部因子的数据
 */
@Getter
@Setter
public class DeviceFactorsData implements Serializable {
	private String deviceCode;

	/**
	 * Starts empty so callers can add without a null check, though the setter can still replace it
	 * with null.
	 */
	private List<DeviceFactorData> deviceFactorDataList = new ArrayList<>();

	@Override
	public String toString() {
		return "DeviceFactorsData{" +
				"deviceCode='" + deviceCode + '\'' +
				", deviceFactorDataList=" + deviceFactorDataList +
				'}';
	}
}
