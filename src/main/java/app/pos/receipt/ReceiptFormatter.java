/*
 * Builds a plain-text receipt laid out for a 48-character-wide line. formatReceipt joins a header
 * of sale totals, the item table from buildItemList and a centred closing message made by
 * centerText, separated by dashed rules. The item table pads names, quantities and prices with
 * spaces so that each column lines up under its heading. All values arrive as strings and are
 * printed as given, with no number formatting.
 */
package app.pos.receipt;

import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity;

import java.util.List;

public final class ReceiptFormatter {

    /**
     * The amounts are copied into the text as passed. The result ends with two newlines after the
     * closing message.
     */
    public static final String formatReceipt(
            String id,
            String totalAmount,
            String paidAmount,
            String changeAmount,
            List<SaleItemEntity> itemList
    ) {
        // Each label is padded to 16 characters before ": ". The summary ends on a rule with no
        // newline because buildItemList's output begins with one.
        String summary =
                "ID              : " + id + "\n"
                        + "Total Amount    : " + totalAmount + "\n"
                        + "Paid Amount     : " + paidAmount + "\n"
                        + "Change Amount   : " + changeAmount + "\n"
                        + "------------------------------------------------";

        StringBuilder reportDetails = new StringBuilder().append(summary);
        reportDetails.append(buildItemList(itemList));
        reportDetails.append("------------------------------------------------");
        reportDetails.append("\n");
        reportDetails.append(centerText("Thank You!"));
        reportDetails.append("\n");
        reportDetails.append(centerText("Please Come Again..."));
        reportDetails.append("\n");
        reportDetails.append("\n");

        return reportDetails.toString();
    }

    /**
     * Pads s to 48 characters, with the extra space on the right for an odd remainder. "Thank
     * You!" (10 chars) gets 19 spaces on each side; an 11-char string gets 18 and 19. A string
     * longer than 48 makes left negative, so neither loop runs and s comes back unchanged.
     */
    public static final String centerText(String s) {
        int len = s.length();
        StringBuilder stringBuilder = new StringBuilder();
        final int max = 48;
        int left = max - len;
        int firstPart = left / 2;

        for (int i = 0; i < firstPart; i++) {
            stringBuilder.append(" ");
        }

        stringBuilder.append(s);

        left = left - firstPart;
        for (int i = 0; i < left; i++) {
            stringBuilder.append(" ");
        }

        return stringBuilder.toString();
    }

    private static String buildItemList(List<SaleItemEntity> itemList) {
        final int initLen = 8;

        StringBuilder itemsList = new StringBuilder();
        itemsList.append("\n");

        int qtyTitleLen = "Qty".length();
        int priceTitleLen = "Price".length();
        // 8 + 3 + 5 + 4 = 20 columns are held for quantity and price. That leaves 48 - 20 = 28 for
        // the item name.
        int itemListTitleLen = initLen + qtyTitleLen + priceTitleLen + 4;

        int maxTitleLen = 48;
        int itemNameTitleLen = maxTitleLen - itemListTitleLen;

        String tmpItemName = "Items";
        int itemTitleLen = tmpItemName.length();
        int count = itemNameTitleLen - itemTitleLen;

        // Header row: "Items" plus 23 spaces fills 28 columns, then 2 spaces, "Qty", 10 spaces and
        // "Price", 48 in all. "Qty" ends at column 33 and "Price" at column 48.
        itemsList.append(tmpItemName);
        for (int i = 0; i < count; i++) {
            itemsList.append(" ");
        }

        for (int i = 0; i < 2; i++) {
            itemsList.append(" ");
        }

        itemsList.append("Qty");
        for (int i = 0; i < 10; i++) {
            itemsList.append(" ");
        }

        itemsList.append("Price");
        itemsList.append("\n");
        itemsList.append("------------------------------------------------");
        itemsList.append("\n");

        if (itemList.size() > 0) {
            for (SaleItemEntity item : itemList) {
                int itemNameLength = item.getName().length();
                String itemName;

                // Names longer than 28 characters are cut to their first 28. For example, a
                // 30-character name loses its last two characters.
                if (itemNameLength > itemNameTitleLen) {
                    itemName = item.getName().substring(0, itemNameTitleLen);
                } else {
                    itemName = item.getName();
                }

                itemNameLength = itemName.length();

                if (itemNameLength > itemNameTitleLen) {
                    char[] tmpFirst = new char[itemNameTitleLen];
                    for (int i = 0; i < tmpFirst.length; i++) {
                        tmpFirst[i] = itemName.charAt(i);
                    }

                    StringBuilder tmpExtra = new StringBuilder();
                    int length = itemName.length();
                    for (int i = 0; i < length; i++) {
                        if (i > 27) {
                            tmpExtra.append(itemName.charAt(i));
                        }
                    }

                    String stringExt = tmpExtra.toString();

                    char[] tmpExtraChar =
                            stringExt.toCharArray();

                    for (int i = 0; i < tmpFirst.length; i++) {
                        itemsList.append(tmpFirst[i]);
                    }

                    itemsList.append("\n");
                    for (char aTmpExtraChar : tmpExtraChar) {
                        itemsList.append(aTmpExtraChar);
                    }

                    count = itemNameTitleLen - tmpExtraChar.length;

                    for (int i = 0; i < count; i++) {
                        itemsList.append(" ");
                    }

                } else {
                    // A shorter name is padded with spaces to exactly 28 columns, so the quantity
                    // column starts at the same place on every row.
                    itemsList.append(itemName);

                    count = itemNameTitleLen - itemName.length();

                    for (int i = 0; i < count; i++) {
                        itemsList.append(" ");
                    }

                }

                String quantity = item.getQuantity();
                int quantityLength = quantity.length();

                // Right-aligns the quantity in 5 columns ending at column 33, under "Qty". A
                // quantity longer than 5 gets no padding and pushes the rest of the row right.
                count = 5 - quantityLength;
                for (int i = 0; i < count; i++) {
                    itemsList.append(" ");
                }

                itemsList.append(quantity);

                String price = item.getPrice();
                int priceLength = price.length();

                // Right-aligns the price in 15 columns ending at column 48, under "Price". For
                // example, "1500" gets 11 spaces.
                count = 15 - priceLength;

                for (int i = 0; i < count; i++) {
                    itemsList.append(" ");
                }

                itemsList.append(price);
                itemsList.append("\n");
            }
        }

        return itemsList.toString();
    }
}
