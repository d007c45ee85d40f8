/*
 * Holds one timestamped row of numeric readings, with Lombok @Data generating accessors, equals,
 * hashCode and toString.
 */
package com.valdanix.kqzb.pojo;

import lombok.Data;

import java.util.Date;

@Data
public class DT {
	private Date time;

	/**
	 * Every reading is a boxed Double, so a missing value stays null instead of becoming 0.0.
	 */
	private Double furnacewd;

	private Double SO2;

	private Double SO2zsnd;

	private Double CO;

	private Double COZSND;

	private Double gassd;

	private Double gas_flow_rate;

	private Double gasll;

	private Double gaswd;

	private Double NOhw;

	private Double NOXzsnd;

	private Double HCL;

	private Double HCLzsnd;

	private Double O_content;

	private Double soot;

	private Double sootzsnd;

	private Double gas_pressure;
}
