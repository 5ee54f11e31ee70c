// Stands in for the maker's com.jk.utils spreadsheet reader (not published): reads an .xls asset
// with jxl. The first row is a header; every later row is one template: column A its application
// name, then pairs of columns (field name, hint), in the order the fields are shown.
package com.jk.utils

import android.content.Context
import jxl.Workbook

class ExcelDataBean(var application: String? = null, var map: Map<String, String?>? = null)

object ExcelUtils {
    @JvmStatic
    fun getData(context: Context, fileName: String): List<ExcelDataBean> = context.assets.open(fileName).use { input ->
        val workbook = Workbook.getWorkbook(input)
        try {
            val sheet = workbook.getSheet(0)
            (1 until sheet.rows).map { row ->
                val cells = sheet.getRow(row).map { it.contents.trim() }
                val fields = LinkedHashMap<String, String?>()
                for (i in 1 until cells.size - 1 step 2) if (cells[i].isNotEmpty()) fields[cells[i]] = cells[i + 1]
                ExcelDataBean(cells.firstOrNull(), fields)
            }
        } finally {
            workbook.close()
        }
    }
}
