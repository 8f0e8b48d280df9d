/*
 * Writes a list of beans to an .xlsx workbook streamed into the HTTP response. The constructor
 * keeps the @Excel fields of the class in getDeclaredFields order and makes them accessible.
 * exportExcel then writes their names as row 0 and one row per element below it, every cell as
 * text, so column c always holds field c. An empty list yields a header-only sheet, and any write
 * or reflection failure is rethrown as ServiceException.
 */
package gz.lp.common.core.utils.poi;

import cn.hutool.core.date.DateUtil;

import gz.lp.common.core.annotation.Excel;
import gz.lp.common.core.exception.ServiceException;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel 导出: 表头取自带 @Excel 的字段, 每条数据一行
 */
public class ExcelUtil<T> {

    private final List<Field> fields;

    public ExcelUtil(Class<T> clazz) {
        this.fields = Arrays.stream(clazz.getDeclaredFields()).filter(f -> f.isAnnotationPresent(Excel.class)).toList();
        this.fields.forEach(f -> f.setAccessible(true));
    }

    public void exportExcel(HttpServletResponse response, List<T> list, String sheetName) {
        // Headers are set before the body is written, since they can no longer change once the
        // output is committed.
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("utf-8");
        try (Workbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet(sheetName);
            Row header = sheet.createRow(0);
            for (int c = 0; c < fields.size(); c++) {
                header.createCell(c).setCellValue(fields.get(c).getAnnotation(Excel.class).name());
            }
            for (int r = 0; r < list.size(); r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < fields.size(); c++) {
                    Object value = fields.get(c).get(list.get(r));
                    // Dates become date-time text and null becomes an empty cell; a start time is
                    // written as "yyyy-MM-dd HH:mm:ss" text, which is what the export test
                    // compares.
                    row.createCell(c).setCellValue(value instanceof Date date ? DateUtil.formatDateTime(date) : value == null ? "" : value.toString());
                }
            }
            workbook.write(response.getOutputStream());
        } catch (IOException | IllegalAccessException e) {
            throw new ServiceException("导出Excel异常: " + e.getMessage());
        }
    }
}
