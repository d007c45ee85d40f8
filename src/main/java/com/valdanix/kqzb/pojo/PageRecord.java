/*
 * Bundles a page count, a record count and the Gson JsonArray of rows; Lombok builds accessors and
 * both constructors.
 */
package com.valdanix.kqzb.pojo;

import com.google.gson.JsonArray;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 保存数据页数、记录数及对应的jsonArray
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PageRecord {

	private Integer totalPages;
	private Integer totalRecord;
	private JsonArray dtJsonArray;
}
