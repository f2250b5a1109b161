/*
 * Sets up the item master: each addField binds a control to an Item column, the unit, brand and
 * category combos are filled from their tables, and initComponents gets the list query that joins
 * brand and category names back in.
 */
package Inventory_Pnl;

import Dashboard.Master_Pnl;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Items: code, unit, brand and category (a typed new brand or category is added), rates, MRP,
 * GST and cess rates, barcode and opening quantity.
 */
public class Item_Pnl extends Master_Pnl {

    final JTextField txtName = new JTextField(20);
    final JTextField txtCode = new JTextField(20);
    final JComboBox<Object> cmbUnit = new JComboBox<>();
    final JComboBox<Object> cmbBrand = new JComboBox<>();
    final JComboBox<Object> cmbCategory = new JComboBox<>();
    final JTextField txtPRate = new JTextField("0", 20);
    final JTextField txtSRate = new JTextField("0", 20);
    final JTextField txtMRP = new JTextField("0", 20);
    final JTextField txtGST = new JTextField("0", 20);
    final JTextField txtCess = new JTextField("0", 20);
    final JTextField txtBarcode = new JTextField(20);
    final JTextField txtQty = new JTextField("0", 20);

    public Item_Pnl() {
        super("Item", "ItemId", "Item Creation");
        addField("Item Name", txtName, "ItemName", true);
        addField("Code", txtCode, "Com_Code", false);
        addField("Unit", cmbUnit, "S_U_Value", true);
        // Also stores the unit's display text under SalesUnit, which the list query shows, while
        // the combo itself is bound to S_U_Value just above.
        addValue("SalesUnit", () -> cmbUnit.getSelectedItem().toString());
        addField("Brand", cmbBrand, "BrandName", false);
        addField("Category", cmbCategory, "Category", false);
        addField("Purchase Rate", txtPRate, "P_Rate", true);
        addField("Sales Rate", txtSRate, "S_Rate", true);
        addField("MRP", txtMRP, "MRP", true);
        addField("GST %", txtGST, "GST", true);
        addField("Cess %", txtCess, "Cess", true);
        addField("Barcode", txtBarcode, "Barcode", false);
        addField("Opening Qty", txtQty, "Qty", true);
        fillCombo(cmbUnit, "select UnitId, UnitName from Unit order by UnitId", null);
        // The leading row with id 0 and a blank name gives an empty choice, so an item can have no
        // brand; brand and category get an insert statement, while the unit combo gets null.
        fillCombo(cmbBrand, "select 0, '' union all select BrandId, B_Name from Brand", "insert into Brand (B_Name) values (?)");
        fillCombo(cmbCategory, "select 0, '' union all select CategoryId, C_Name from Category", "insert into Category (C_Name) values (?)");
        // Item.BrandName and Item.Category hold ids that are joined back to names; the left joins
        // keep items whose id matches no row, such as 0, showing a null name.
        initComponents("select I.ItemId, I.ItemName, I.Com_Code, I.SalesUnit, B.B_Name, C.C_Name, I.S_Rate, I.MRP, I.GST, I.Barcode, I.Qty"
                + " from Item I left join Brand B on B.BrandId = I.BrandName left join Category C on C.CategoryId = I.Category"
                + " order by I.ItemName");
    }
}
