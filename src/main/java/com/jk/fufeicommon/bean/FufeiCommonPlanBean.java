/*
 * Wraps PlanData, a record of one plan: Int ids, prices and trial lengths plus text fields.
 * Getters are named after the snake_case fields.
 */
package com.jk.fufeicommon.bean;

/** A pay plan of the config's plan_list; prices are in cents. */
public class FufeiCommonPlanBean {
    /**
     * Static nested class, so a PlanData needs no enclosing FufeiCommonPlanBean instance.
     */
    public static class PlanData {
        private int id;
        /**
         * String fields start empty rather than null, so their getters return "" when no value was
         * ever set.
         */
        private String name = "";
        /**
         * Int fields default to 0, so a plan with no price read reports a price of 0 cents.
         */
        private int price;
        private int original_price;
        private int first_month_price;
        private int trial_price;
        private int trial_days;
        private int trial_hours;
        private String deschand = "";
        private String description = "";
        private String explain = "";
        private String slogan = "";
        private String pay_infos = "";
        private int is_default;

        public int getId() { return id; }
        public String getName() { return name; }
        public int getPrice() { return price; }
        public int getOriginal_price() { return original_price; }
        public int getFirst_month_price() { return first_month_price; }
        public int getTrial_price() { return trial_price; }
        public int getTrial_days() { return trial_days; }
        public int getTrial_hours() { return trial_hours; }
        public String getDeschand() { return deschand; }
        public String getDescription() { return description; }
        public String getExplain() { return explain; }
        public String getSlogan() { return slogan; }
        public String getPay_infos() { return pay_infos; }
        /**
         * The flag is exposed as an int, not a boolean. set_default is the class's only setter, so
         * this is the one field callers can change.
         */
        public int is_default() { return is_default; }
        public void set_default(int isDefault) { this.is_default = isDefault; }
    }
}
