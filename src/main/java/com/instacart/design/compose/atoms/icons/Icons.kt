package com.instacart.design.compose.atoms.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.internal.TintedIcon
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.icon.R as IconR

/**
 * Pre-defined set of icons.
 */
enum class Icons(
    @DrawableRes internal val resId: Int
) : IconSlot {
    /**
     * Entry names are the keys that fromName matches against, so renaming an entry changes which
     * strings resolve. Each entry takes its drawable either from this module's R or from the
     * shared icon set imported as IconR. Moving an icon between the two only changes the resId
     * argument.
     */
    Accessibility(IconR.drawable.ds_settings_accessibility),
    Account(R.drawable.cp_account),
    Add(R.drawable.cp_add),
    Adjustment(IconR.drawable.ds_adjust_adjustment),
    AIP(IconR.drawable.ds_item_tag_diet_aip),
    Alarm(R.drawable.cp_alarm),
    Alcohol(R.drawable.cp_alcohol),
    AlcoholFree(R.drawable.cp_alcohol_free),
    Ambient(IconR.drawable.ds_temperature_ambient),
    Append(IconR.drawable.ds_adjust_append),
    Approved(IconR.drawable.ds_status_approved),
    ArrowCorner(R.drawable.cp_arrow_corner),
    ArrowDown(IconR.drawable.ds_arrow_down),
    ArrowLeft(IconR.drawable.ds_arrow_left),
    ArrowRight(R.drawable.cp_arrow_right),
    ArrowUp(IconR.drawable.ds_arrow_up),
    Baby(R.drawable.cp_baby),
    Bag(IconR.drawable.ds_units_bag),
    Barcode(IconR.drawable.ds_capture_barcode),
    Beer(R.drawable.cp_beer),
    Boost(R.drawable.cp_boost),
    Bug(IconR.drawable.ds_settings_bug),
    Caffeine(IconR.drawable.ds_item_tag_diet_caffeine),
    CaffeineFree(R.drawable.cp_caffeine_free),
    Call(IconR.drawable.ds_communications_call),
    Camera(IconR.drawable.ds_capture_photo),
    Category(IconR.drawable.ds_organize_category),
    Car(R.drawable.cp_car),
    Card(IconR.drawable.ds_payment_card),
    Cart(IconR.drawable.ds_units_cart),
    Cat(R.drawable.cp_cat),
    Champagne(R.drawable.cp_champagne),
    Chat(IconR.drawable.ds_communications_chat),
    ChevronDown(IconR.drawable.ds_chevron_down),
    ChevronLeft(IconR.drawable.ds_chevron_left),
    ChevronRight(IconR.drawable.ds_chevron_right),
    ChevronUp(IconR.drawable.ds_chevron_up),
    Child(R.drawable.cp_child),
    Clear(IconR.drawable.ds_adjust_clear),
    Close(IconR.drawable.ds_actions_close),
    CollapseMenu(R.drawable.cp_collapse_menu),
    Computer(R.drawable.cp_computer),
    Confirm(IconR.drawable.ds_actions_confirm),
    Cool(IconR.drawable.ds_temperature_cool),
    Copy(IconR.drawable.ds_action_copy),
    Cut(IconR.drawable.ds_action_cut),
    Dairy(R.drawable.cp_dairy),
    DairyFree(R.drawable.cp_dairy_free),
    Date(R.drawable.cp_date),
    Decrease(IconR.drawable.ds_adjust_decrease),
    Delivery(R.drawable.cp_delivery),
    Directions(R.drawable.cp_directions),
    Dislike(IconR.drawable.ds_performance_dislike),
    Dog(R.drawable.cp_dog),
    Dollar(IconR.drawable.ds_payment_money),
    Door(IconR.drawable.ds_transit_door),
    Download(IconR.drawable.ds_action_download),
    EBTSNAP(R.drawable.cp_ebt_snap),
    Edit(IconR.drawable.ds_actions_edit),
    Emergency(IconR.drawable.ds_services_emergency),
    EndCall(IconR.drawable.ds_communications_end_call),
    EWGVerified(IconR.drawable.ds_item_tag_diet_ewg_verified),
    Egg(R.drawable.cp_egg),
    EggFree(R.drawable.cp_egg_free),
    ExpandMenu(R.drawable.cp_expand_menu),
    FaceId(IconR.drawable.ds_security_faceid),
    FairTrade(IconR.drawable.ds_item_tag_diet_fair_trade),
    Fat(IconR.drawable.ds_item_tag_diet_fat),
    FatFree(R.drawable.cp_fat_free),
    Filter(IconR.drawable.ds_organize_filter),
    Fish(R.drawable.cp_fish),
    FishFree(R.drawable.cp_fish_free),
    Flag(IconR.drawable.ds_performance_flag),
    FlashOff(IconR.drawable.ds_capture_flash_off),
    Frozen(IconR.drawable.ds_temperature_frozen),
    Fullscreen(IconR.drawable.ds_playback_fullscreen),
    Gear(R.drawable.cp_gear),
    Gift(IconR.drawable.ds_payment_gift),
    Gluten(R.drawable.cp_gluten),
    GlutenFree(R.drawable.cp_gluten_free),
    GMOFree(IconR.drawable.ds_item_tag_diet_gmo_free),
    Grab(R.drawable.cp_grab),
    Graph(IconR.drawable.ds_performance_metrics),
    Grid(IconR.drawable.ds_organize_categories),
    Group(R.drawable.cp_group),
    GroupAdd(R.drawable.cp_group_add),
    Guarantee(IconR.drawable.ds_guarantee),
    Halal(IconR.drawable.ds_item_tag_diet_halal),
    HardSeltzer(R.drawable.cp_hard_seltzer),
    Help(IconR.drawable.ds_services_help),
    Hidden(IconR.drawable.ds_security_hide),
    Home(IconR.drawable.ds_location_home),
    IdentificationCard(R.drawable.cp_identification_card),
    Increase(IconR.drawable.ds_adjust_increase),
    Information(IconR.drawable.ds_services_information),
    Insight(IconR.drawable.ds_services_insight),
    Issue(IconR.drawable.ds_status_issue),
    Item(IconR.drawable.ds_units_item),
    Keto(IconR.drawable.ds_item_tag_diet_keto),
    Key(IconR.drawable.ds_security_key),
    Kosher(IconR.drawable.ds_item_tag_diet_kosher),
    Legal(IconR.drawable.ds_settings_legal),
    Like(IconR.drawable.ds_performance_like),
    List(IconR.drawable.ds_organize_list),
    Location(IconR.drawable.ds_location),
    Locked(IconR.drawable.ds_security_lock),
    Login(IconR.drawable.ds_signin_log_in),
    Logout(IconR.drawable.ds_signin_log_out),
    Love(IconR.drawable.ds_performance_personalization),
    LowCholesterol(IconR.drawable.ds_item_tag_diet_low_cholesterol),
    LowGlycemic(IconR.drawable.ds_item_tag_diet_low_glycemic),
    LowSodium(IconR.drawable.ds_item_tag_diet_low_sodium),
    LoyaltyCard(IconR.drawable.ds_loyalty_card),
    Mail(IconR.drawable.ds_communications_message),
    Map(IconR.drawable.ds_location_map),
    Marker(IconR.drawable.ds_location_marker),
    Menu(IconR.drawable.ds_misc_menu),
    Moon(IconR.drawable.ds_moon),
    Mute(IconR.drawable.ds_playback_sound_off),
    NoCard(IconR.drawable.ds_payment_no_card),
    Notification(IconR.drawable.ds_communications_notification),
    Office(IconR.drawable.ds_location_office),
    Omegas(IconR.drawable.ds_item_tag_diet_omegas),
    Options(IconR.drawable.ds_actions_more),
    Order(IconR.drawable.ds_units_order),
    OrderIssue(IconR.drawable.ds_units_order_issue),
    Organic(IconR.drawable.ds_item_tag_diet_organic),
    OtherPets(R.drawable.cp_other_pets),
    Paleo(R.drawable.cp_paleo),
    Parking(IconR.drawable.ds_transit_park),
    Pause(R.drawable.cp_pause),
    PauseDisabled(R.drawable.cp_pause_disabled),
    Peanut(IconR.drawable.ds_item_tag_diet_peanut),
    PeanutFree(R.drawable.cp_peanut_free),
    Percent(R.drawable.cp_percent),
    Phone(IconR.drawable.ds_devices_phone),
    Pickup(R.drawable.cp_pickup),
    Play(IconR.drawable.ds_playback_play),
    Prescription(IconR.drawable.ds_item_tag_prescription),
    Probiotic(IconR.drawable.ds_item_tag_diet_probiotic),
    Promotion(IconR.drawable.ds_payment_promotion),
    Rating(IconR.drawable.ds_performance_rating),
    Receipt(IconR.drawable.ds_payment_receipt),
    Recipes(IconR.drawable.ds_units_recipes),
    Recurring(IconR.drawable.ds_schedule_date_recurring),
    RedWine(R.drawable.cp_red_wine),
    Refresh(IconR.drawable.ds_actions_refresh),
    Refund(IconR.drawable.ds_actions_refund),
    Remove(IconR.drawable.ds_adjust_remove),
    Replace(IconR.drawable.ds_actions_replace),
    SafetyToolkit(IconR.drawable.ds_safety_toolkit),
    Save(IconR.drawable.ds_performance_save),
    Scale(IconR.drawable.ds_devices_scale),
    Scan(IconR.drawable.ds_capture_scan),
    Search(IconR.drawable.ds_actions_search),
    Send(IconR.drawable.ds_communications_send),
    Share(IconR.drawable.ds_action_share),
    Shown(IconR.drawable.ds_security_view),
    Sort(IconR.drawable.ds_organize_sort),
    Sparkle(IconR.drawable.ds_sparkle),
    Speed(IconR.drawable.ds_performance_speed),
    Stop(R.drawable.cp_stop),
    Store(IconR.drawable.ds_location_store),
    Subtract(IconR.drawable.ds_actions_subtract),
    Sugar(IconR.drawable.ds_item_tag_diet_sugar),
    SugarFree(IconR.drawable.ds_item_tag_diet_sugar_free),
    Support(IconR.drawable.ds_services_contact_support),
    Shellfish(R.drawable.cp_shellfish),
    ShellfishFree(R.drawable.cp_shellfish_free),
    Soy(R.drawable.cp_soy),
    SoyFree(R.drawable.cp_soy_free),
    Ticket(IconR.drawable.ds_units_ticket),
    Time(IconR.drawable.ds_schedule_time),
    TimeFast(R.drawable.cp_time_fast),
    TouchId(IconR.drawable.ds_security_touchid),
    Toy(R.drawable.cp_toy),
    Trash(IconR.drawable.ds_adjust_trash),
    TreeNut(R.drawable.cp_tree_nut),
    TreeNutFree(R.drawable.cp_tree_nut_free),
    Trending(R.drawable.cp_trending),
    Truck(R.drawable.cp_truck),
    Unlocked(IconR.drawable.ds_security_unlock),
    Upload(IconR.drawable.ds_action_upload),
    User(R.drawable.cp_user),
    Vegan(IconR.drawable.ds_item_tag_diet_vegan),
    Vegetarian(IconR.drawable.ds_item_tag_diet_vegetarian),
    VolumeDown(IconR.drawable.ds_playback_sound_low),
    VolumeUp(IconR.drawable.ds_playback_sound_high),
    Walk(IconR.drawable.ds_transit_walking),
    Warm(IconR.drawable.ds_temperature_warm),
    Wheat(R.drawable.cp_wheat),
    WheatFree(R.drawable.cp_wheat_free),
    WhiteWine(R.drawable.cp_white_wine),
    Whole30(R.drawable.cp_whole_30),
    ZoomIn(R.drawable.cp_zoom_in),
    ZoomOut(R.drawable.cp_zoom_out);

    /**
     * Draws the icon as a slot inside a BoxScope. Its size comes from the enclosing box, not from
     * the drawable.
     */
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // The icon carries no content description, so accessibility services treat it as
        // decorative. Use customize when the icon needs a spoken label.
        Icon(
            icon = this@Icons,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Fit,
            tint = contentColor
        )
    }

    /**
     * Wraps this icon in a TintedIcon with a fixed tint and an optional description, in place of
     * the contentColor and null description used by Content. The entry itself is left unchanged.
     */
    fun customize(
        tint: ColorSpec,
        contentDescription: TextSpec? = null
    ): IconSlot {
        return TintedIcon(this, tint, contentDescription)
    }

    companion object {
        /**
         * Looks up an icon by its entry name, for callers that only hold a string. Returns null
         * when no entry matches.
         */
        fun fromName(name: String): Icons? {
            return try {
                // Only the first character is changed, so "arrowDown" resolves to ArrowDown, but
                // "aip" becomes "Aip" and will not match AIP, and "arrow_down" or "ARROWDOWN" will
                // not match anything. Matching is otherwise case-sensitive against the entry
                // names.
                valueOf(name.replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase() else char.toString() })
            } catch (ex: Exception) {
                // valueOf throws for any name with no matching entry, including the empty string,
                // which replaceFirstChar leaves unchanged. Every such failure is reported as null
                // rather than an exception.
                null
            }
        }
    }
}
