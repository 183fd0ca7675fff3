package com.teldelor.demo.tools.db;

import androidx.room.a1_2;
import androidx.room.t_2;
import androidx.room.y0_2;

import b3.g_2;
import b3.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * AppDatabase over SQLite. createAllTables writes out every table, index and view as SQL, and
 * onValidateSchema rebuilds the same layout as objects to compare against the open file. A change
 * to any table must be made in both places with the same names, types, NOT NULL flags, key
 * positions, defaults, foreign keys and indices, or the comparison for that table fails.
 */
public final class AppDatabase_Impl extends AppDatabase {

  /**
   * Builds the open helper for this database. All create, drop, open and schema-check work lives
   * in the callback object built first; the helper configuration at the end is the only place that
   * callback is used.
   */
  @Override
  protected h_2 createOpenHelper(t_2 configuration) {
    // The two string literals passed after this anonymous body go along with it. The first is the
    // same literal written into room_master_table at the end of createAllTables, so both
    // occurrences have to change together.
    final a1_2 _openCallback = new a1_2(configuration, new a1_2.a_2(47) {
      @Override
      public void createAllTables(g_2 _db) {
        // Holds one row per parameter name, keyed by the text itself; value may be NULL. Writing
        // an existing parameter name again hits the primary key unless the insert replaces the
        // row.
        _db.O("CREATE TABLE IF NOT EXISTS `app_system_data` (`parameter` TEXT NOT NULL, `value` INTEGER, PRIMARY KEY(`parameter`))");
        // id is a single INTEGER primary key, so SQLite also uses it as the rowid. gdpr, speaker,
        // moderator, signature, is_buyer and status are NOT NULL with no default, so every insert
        // must supply them. Deleting a visitor also deletes its rows in account_custom_field,
        // user_account_progress and relation_account_role.
        _db.O("CREATE TABLE IF NOT EXISTS `visitor` (`id` INTEGER NOT NULL, `gender` TEXT, `firstName` TEXT, `lastName` TEXT, `company` TEXT, `country` TEXT, `country_id` INTEGER, `city` TEXT, `nationality` TEXT, `address` TEXT, `position` TEXT, `orgName` TEXT, `orgId` TEXT, `barCode` INTEGER, `extBarcode` TEXT, `exhibitor` INTEGER, `externalCode` TEXT, `message` TEXT, `gdpr` INTEGER NOT NULL, `badge` INTEGER, `category` INTEGER, `email` TEXT, `phone` TEXT, `website` TEXT, `speaker` INTEGER NOT NULL, `moderator` INTEGER NOT NULL, `signature` TEXT NOT NULL, `is_buyer` INTEGER NOT NULL, `exhibitor_role` TEXT, `status` INTEGER NOT NULL, `description` TEXT, `slug` TEXT, `social_links` TEXT, `postcode` TEXT, `region` TEXT, `birthdate` TEXT, `external_qr` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_visitor_id` ON `visitor` (`id`)");
        // None of the lookup indices below is unique, so two visitors may share a name, city,
        // barCode, extBarcode, slug or external_qr.
        _db.O("CREATE INDEX IF NOT EXISTS `index_visitor_firstName` ON `visitor` (`firstName`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_visitor_lastName` ON `visitor` (`lastName`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_visitor_company` ON `visitor` (`company`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_visitor_country` ON `visitor` (`country`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_visitor_city` ON `visitor` (`city`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_visitor_address` ON `visitor` (`address`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_visitor_barCode` ON `visitor` (`barCode`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_visitor_extBarcode` ON `visitor` (`extBarcode`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_visitor_exhibitor` ON `visitor` (`exhibitor`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_visitor_category` ON `visitor` (`category`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_visitor_slug` ON `visitor` (`slug`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_visitor_external_qr` ON `visitor` (`external_qr`)");
        // photo, gender, fullname, position, companyname, countryname, city and show_badge are NOT
        // NULL integers with no default, so an insert must give each one. gender and city are
        // INTEGER here but TEXT in visitor.
        _db.O("CREATE TABLE IF NOT EXISTS `badge` (`id` INTEGER NOT NULL, `name` TEXT, `type` TEXT, `category_id` INTEGER, `image` TEXT, `photo` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `fullname` INTEGER NOT NULL, `position` INTEGER NOT NULL, `companyname` INTEGER NOT NULL, `countryname` INTEGER NOT NULL, `city` INTEGER NOT NULL, `code` TEXT, `show_badge` INTEGER NOT NULL, `color` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_badge_id` ON `badge` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_badge_name` ON `badge` (`name`)");
        // Deleting a brand removes its relation_brand_category and user_brand_progress rows.
        // relation_brand_exhibitor and relation_brand_product have no foreign key and keep rows
        // naming it. exhibitor here is a plain nullable integer, not a foreign key.
        _db.O("CREATE TABLE IF NOT EXISTS `brand` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `exhibitor` INTEGER, `info` TEXT, `web` TEXT, `signature` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_brand_id` ON `brand` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_brand_name` ON `brand` (`name`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_brand_exhibitor` ON `brand` (`exhibitor`)");
        // parent is a plain nullable integer, not a foreign key, so the tree is not enforced. A
        // parent id may name no row, and deleting a category changes neither its children nor any
        // relation table. All five views group by this table's id.
        _db.O("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `title` TEXT, `parent` INTEGER, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_id` ON `category` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_category_parent` ON `category` (`parent`)");
        // The four flags are NOT NULL with no default, so an insert must set each of them.
        _db.O("CREATE TABLE IF NOT EXISTS `visitor_category` (`id` INTEGER NOT NULL, `title` TEXT, `hide_meetings` INTEGER NOT NULL, `hide_matchmaking` INTEGER NOT NULL, `hide_delegates` INTEGER NOT NULL, `enable_table_meetings` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_visitor_category_id` ON `visitor_category` (`id`)");
        _db.O("CREATE TABLE IF NOT EXISTS `contact_category` (`id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_contact_category_id` ON `contact_category` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_contact_category_title` ON `contact_category` (`title`)");
        // category is a nullable plain integer. It is not tied to contact_category by a foreign
        // key, so a contact may name a category id that has no row.
        _db.O("CREATE TABLE IF NOT EXISTS `contact` (`id` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `companyPosition` TEXT, `address` TEXT, `phone` TEXT, `fax` TEXT, `email` TEXT, `category` INTEGER, `signature` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_contact_id` ON `contact` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_contact_firstName` ON `contact` (`firstName`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_contact_lastName` ON `contact` (`lastName`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_contact_companyPosition` ON `contact` (`companyPosition`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_contact_address` ON `contact` (`address`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_contact_category` ON `contact` (`category`)");
        // content_image and content_media have the same layout. state is the only required column
        // besides id. Deleting an image row removes only its user_image_progress row; the
        // exhibitor, product and meeting relation tables keep their content ids.
        _db.O("CREATE TABLE IF NOT EXISTS `content_image` (`id` INTEGER NOT NULL, `url` TEXT, `format` TEXT, `title` TEXT, `state` TEXT NOT NULL, `download_id` INTEGER, `download_uri` TEXT, `local_uri` TEXT, `status_id` INTEGER, `reason_id` INTEGER, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_content_image_id` ON `content_image` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_content_image_download_id` ON `content_image` (`download_id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_content_image_download_uri` ON `content_image` (`download_uri`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_content_image_local_uri` ON `content_image` (`local_uri`)");
        // Same layout as content_image. Deleting a media row removes only its user_media_progress
        // row.
        _db.O("CREATE TABLE IF NOT EXISTS `content_media` (`id` INTEGER NOT NULL, `url` TEXT, `format` TEXT, `title` TEXT, `state` TEXT NOT NULL, `download_id` INTEGER, `download_uri` TEXT, `local_uri` TEXT, `status_id` INTEGER, `reason_id` INTEGER, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_content_media_id` ON `content_media` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_content_media_download_id` ON `content_media` (`download_id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_content_media_download_uri` ON `content_media` (`download_uri`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_content_media_local_uri` ON `content_media` (`local_uri`)");
        // id is AUTOINCREMENT, so SQLite never hands an id out again after its row is deleted, and
        // keeps the counter in sqlite_sequence. account must name a visitor id. Because the key is
        // DEFERRABLE INITIALLY DEFERRED, it is checked only at commit: a transaction may insert a
        // field before its visitor, provided the visitor exists when it commits. Deleting the
        // visitor deletes its fields.
        _db.O("CREATE TABLE IF NOT EXISTS `account_custom_field` (`account` INTEGER NOT NULL, `name` TEXT NOT NULL, `value` TEXT, `field_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`account`) REFERENCES `visitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // This index is not unique, so one account may hold two fields with the same name.
        _db.O("CREATE INDEX IF NOT EXISTS `index_account_custom_field_account_name` ON `account_custom_field` (`account`, `name`)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_custom_field_id` ON `account_custom_field` (`id`)");
        // account is nullable and indexed but is not a foreign key;
        // exhibitor_product_favorite_category matches it against user_connection.id. signature,
        // is_parent_exhibitor, is_pavilion and parent_exhibitor are NOT NULL, so "no parent"
        // cannot be stored as NULL in parent_exhibitor. Deleting an exhibitor removes its rows in
        // relation_exhibitor_image, relation_exhibitor_media, relation_exhibitor_tag,
        // relation_exhibitor_category_activity and relation_exhibitor_category_interest. Rows in
        // relation_exhibitor_category, relation_brand_exhibitor, product, brand, session, sponsor
        // and stand that name it stay.
        _db.O("CREATE TABLE IF NOT EXISTS `exhibitor` (`id` INTEGER NOT NULL, `account` INTEGER, `company` TEXT, `country` TEXT, `country_id` INTEGER, `city` TEXT, `description` TEXT, `website` TEXT, `stand` INTEGER, `external` TEXT, `signature` TEXT NOT NULL, `category` INTEGER, `video_type` INTEGER, `video_embed` TEXT, `video_url` TEXT, `is_new` INTEGER, `slug` TEXT, `header_mobile` INTEGER, `header_tablet` INTEGER, `about` TEXT, `email` TEXT, `address` TEXT, `postal` TEXT, `phone` TEXT, `fax` TEXT, `products` TEXT, `region` TEXT, `matchmaking_message` TEXT, `logo` TEXT, `is_parent_exhibitor` INTEGER NOT NULL, `is_pavilion` INTEGER NOT NULL, `parent_exhibitor` INTEGER NOT NULL, `stand_title` TEXT, `hall_title` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_exhibitor_id` ON `exhibitor` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_exhibitor_account` ON `exhibitor` (`account`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_exhibitor_slug` ON `exhibitor` (`slug`)");
        // hide_meetings, disable_buyers_list and enable_table_meetings are NOT NULL with no
        // default.
        _db.O("CREATE TABLE IF NOT EXISTS `exhibitor_category` (`id` INTEGER NOT NULL, `name` TEXT, `hide_meetings` INTEGER NOT NULL, `disable_buyers_list` INTEGER NOT NULL, `enable_table_meetings` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_exhibitor_category_id` ON `exhibitor_category` (`id`)");
        _db.O("CREATE TABLE IF NOT EXISTS `hall` (`id` INTEGER NOT NULL, `title` TEXT, `coords` TEXT, `url` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_hall_id` ON `hall` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_hall_title` ON `hall` (`title`)");
        _db.O("CREATE TABLE IF NOT EXISTS `language` (`id` INTEGER NOT NULL, `ISO_name` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_language_id` ON `language` (`id`)");
        // seats is required. session is a nullable plain integer here, unlike round_table.session,
        // which is NOT NULL and cascades from session.
        _db.O("CREATE TABLE IF NOT EXISTS `panel` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `seats` INTEGER NOT NULL, `moderator` INTEGER, `session` INTEGER, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_panel_id` ON `panel` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_panel_title` ON `panel` (`title`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_panel_description` ON `panel` (`description`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_panel_session` ON `panel` (`session`)");
        // Deleting a product removes its rows in user_product_progress, product_custom_field,
        // relation_product_media and relation_product_image. Rows in relation_product_category,
        // relation_brand_product, user_product and user_meeting_product that name it stay.
        // exhibitor is a plain nullable integer.
        _db.O("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER NOT NULL, `exhibitor` INTEGER, `title` TEXT, `description` TEXT, `signature` TEXT NOT NULL, `video_type` INTEGER, `video_embed` TEXT, `video_url` TEXT, `slug` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_id` ON `product` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_product_exhibitor` ON `product` (`exhibitor`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_product_title` ON `product` (`title`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_product_slug` ON `product` (`slug`)");
        // The key is the pair account then category, so each pair is stored once. Neither column
        // is a foreign key, so rows outlive both the visitor and the category.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_visitor_category_interest` (`account` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`account`, `category`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_visitor_category_interest_account_category` ON `relation_visitor_category_interest` (`account`, `category`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_visitor_category_interest_account` ON `relation_visitor_category_interest` (`account`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_visitor_category_interest_category` ON `relation_visitor_category_interest` (`category`)");
        // Same shape and rules as relation_visitor_category_interest: one row per pair, and no
        // foreign keys.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_visitor_category_own` (`account` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`account`, `category`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_visitor_category_own_account_category` ON `relation_visitor_category_own` (`account`, `category`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_visitor_category_own_account` ON `relation_visitor_category_own` (`account`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_visitor_category_own_category` ON `relation_visitor_category_own` (`category`)");
        // The key lists category before brand, though the columns are declared brand first.
        // Deleting a brand removes its rows here. category is not a foreign key. brand_category
        // counts through this table.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_brand_category` (`brand` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`category`, `brand`), FOREIGN KEY(`brand`) REFERENCES `brand`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_brand_category_category_brand` ON `relation_brand_category` (`category`, `brand`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_brand_category_brand` ON `relation_brand_category` (`brand`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_brand_category_category` ON `relation_brand_category` (`category`)");
        // One row per exhibitor and brand pair. There is no foreign key, so deleting either side
        // leaves the row.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_brand_exhibitor` (`exhibitor` INTEGER NOT NULL, `brand` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `brand`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_brand_exhibitor_exhibitor_brand` ON `relation_brand_exhibitor` (`exhibitor`, `brand`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_brand_exhibitor_exhibitor` ON `relation_brand_exhibitor` (`exhibitor`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_brand_exhibitor_brand` ON `relation_brand_exhibitor` (`brand`)");
        // One row per product and brand pair. There is no foreign key, so deleting either side
        // leaves the row.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_brand_product` (`product` INTEGER NOT NULL, `brand` INTEGER NOT NULL, PRIMARY KEY(`product`, `brand`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_brand_product_product_brand` ON `relation_brand_product` (`product`, `brand`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_brand_product_product` ON `relation_brand_product` (`product`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_brand_product_brand` ON `relation_brand_product` (`brand`)");
        // The key is (exhibitor, category). id is NOT NULL but sits outside the key and its index
        // is not unique, so two rows may carry the same id. There is no foreign key: rows stay
        // after their exhibitor is deleted, and the exhibitor views then find no exhibitor for
        // them and count them as 0.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_exhibitor_category` (`id` INTEGER NOT NULL, `exhibitor` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `category`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_exhibitor_category_exhibitor_category` ON `relation_exhibitor_category` (`exhibitor`, `category`)");
        _db.O("CREATE INDEX IF NOT EXISTS `rel_exh_cat_exh_index` ON `relation_exhibitor_category` (`exhibitor`)");
        _db.O("CREATE INDEX IF NOT EXISTS `rel_exh_cat_cat_index` ON `relation_exhibitor_category` (`category`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_id` ON `relation_exhibitor_category` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_exhibitor` ON `relation_exhibitor_category` (`exhibitor`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_category` ON `relation_exhibitor_category` (`category`)");
        _db.O("CREATE TABLE IF NOT EXISTS `relation_exhibitor_image` (`exhibitor` INTEGER NOT NULL, `content` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `content`), FOREIGN KEY(`exhibitor`) REFERENCES `exhibitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_exhibitor_image_exhibitor_content` ON `relation_exhibitor_image` (`exhibitor`, `content`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_image_content` ON `relation_exhibitor_image` (`content`)");
        _db.O("CREATE TABLE IF NOT EXISTS `relation_exhibitor_media` (`exhibitor` INTEGER NOT NULL, `content` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `content`), FOREIGN KEY(`exhibitor`) REFERENCES `exhibitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_exhibitor_media_exhibitor_content` ON `relation_exhibitor_media` (`exhibitor`, `content`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_media_exhibitor` ON `relation_exhibitor_media` (`exhibitor`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_media_content` ON `relation_exhibitor_media` (`content`)");
        // The key is id alone. product and category are indexed but not unique together, so the
        // same pair may be stored under different ids.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_product_category` (`id` INTEGER NOT NULL, `product` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_product_category_id` ON `relation_product_category` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_product_category_product` ON `relation_product_category` (`product`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_product_category_category` ON `relation_product_category` (`category`)");
        // round_table is created further down. SQLite accepts a foreign key that names a table not
        // yet created and resolves it only when rows change, so this order works. Deleting a round
        // table removes its speaker rows. speaker is not a foreign key.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_table_speaker` (`roundtable` INTEGER NOT NULL, `speaker` INTEGER NOT NULL, PRIMARY KEY(`speaker`, `roundtable`), FOREIGN KEY(`roundtable`) REFERENCES `round_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_table_speaker_speaker_roundtable` ON `relation_table_speaker` (`speaker`, `roundtable`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_table_speaker_roundtable` ON `relation_table_speaker` (`roundtable`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_table_speaker_speaker` ON `relation_table_speaker` (`speaker`)");
        // There is no foreign key, so rows stay after their session is deleted.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_session_media` (`session` INTEGER NOT NULL, `content` INTEGER NOT NULL, PRIMARY KEY(`session`, `content`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_session_media_session_content` ON `relation_session_media` (`session`, `content`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_session_media_content` ON `relation_session_media` (`content`)");
        // Deleting a session removes its moderator rows. moderator is not a foreign key.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_session_moderator` (`session` INTEGER NOT NULL, `moderator` INTEGER NOT NULL, PRIMARY KEY(`session`, `moderator`), FOREIGN KEY(`session`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_session_moderator_session_moderator` ON `relation_session_moderator` (`session`, `moderator`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_session_moderator_session` ON `relation_session_moderator` (`session`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_session_moderator_moderator` ON `relation_session_moderator` (`moderator`)");
        // The key is id. speaker and session are plain integers, so the same speaker and session
        // pair may appear under different ids, and rows stay after the session is deleted.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_speaker_session` (`id` INTEGER NOT NULL, `speaker` INTEGER NOT NULL, `session` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_speaker_session_id_speaker_session` ON `relation_speaker_session` (`id`, `speaker`, `session`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_speaker_session_speaker` ON `relation_speaker_session` (`speaker`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_speaker_session_session` ON `relation_speaker_session` (`session`)");
        // The key lists sponsor before session. Only session is a foreign key: deleting a session
        // removes these rows, while deleting a sponsor leaves them.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_sponsor_session` (`session` INTEGER NOT NULL, `sponsor` INTEGER NOT NULL, PRIMARY KEY(`sponsor`, `session`), FOREIGN KEY(`session`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_sponsor_session_sponsor_session` ON `relation_sponsor_session` (`sponsor`, `session`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_sponsor_session_session` ON `relation_sponsor_session` (`session`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_sponsor_session_sponsor` ON `relation_sponsor_session` (`sponsor`)");
        // session is NOT NULL and references session, so every round table belongs to a session.
        // Deleting a session deletes its round tables, and that in turn deletes their
        // relation_table_speaker rows. Both steps are checked at commit.
        _db.O("CREATE TABLE IF NOT EXISTS `round_table` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `seats` INTEGER NOT NULL, `moderator` INTEGER, `tags` TEXT, `session` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`session`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_round_table_id` ON `round_table` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_round_table_title` ON `round_table` (`title`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_round_table_description` ON `round_table` (`description`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_round_table_seats` ON `round_table` (`seats`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_round_table_session` ON `round_table` (`session`)");
        // hall is a plain nullable integer, not tied to the hall table.
        _db.O("CREATE TABLE IF NOT EXISTS `sector` (`id` INTEGER NOT NULL, `title` TEXT, `hall` INTEGER, `coords` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_sector_id` ON `sector` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_sector_title` ON `sector` (`title`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_sector_hall` ON `sector` (`hall`)");
        // order_num is required and indexed; color is free text.
        _db.O("CREATE TABLE IF NOT EXISTS `session_category` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `color` TEXT, `order_num` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_category_id` ON `session_category` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_session_category_title` ON `session_category` (`title`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_session_category_description` ON `session_category` (`description`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_session_category_color` ON `session_category` (`color`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_session_category_order_num` ON `session_category` (`order_num`)");
        // uid, start, end, roundTable, online, language_id, visible_all, signature and
        // basket_progress are NOT NULL with no default. Deleting a session removes its rows in
        // relation_session_moderator, relation_sponsor_session, round_table (and through it
        // relation_table_speaker), user_session_progress, session_visible_relation and
        // relation_session_tag. Rows in relation_session_media, relation_speaker_session,
        // user_session, user_session_basket, user_session_bought and user_session_rating that name
        // it stay.
        _db.O("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER NOT NULL, `uid` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `category` INTEGER, `exhibitor` INTEGER, `location` TEXT, `hall` INTEGER, `price` REAL, `maxTickets` INTEGER, `maxSchedule` INTEGER, `roundTable` INTEGER NOT NULL, `online` INTEGER NOT NULL, `online_type` INTEGER, `online_external` TEXT, `language_id` INTEGER NOT NULL, `language` TEXT, `type_id` INTEGER, `visible_all` INTEGER NOT NULL, `signature` TEXT NOT NULL, `slug` TEXT, `active` INTEGER, `sector` INTEGER, `logo_exist` INTEGER, `basket_progress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_id` ON `session` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_session_start` ON `session` (`start`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_session_end` ON `session` (`end`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_session_title` ON `session` (`title`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_session_category` ON `session` (`category`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_session_exhibitor` ON `session` (`exhibitor`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_session_location` ON `session` (`location`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_session_hall` ON `session` (`hall`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_session_slug` ON `session` (`slug`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_session_active` ON `session` (`active`)");
        // partner, enabled, search_mark, weight and signature are required. sponsorship is the
        // only table that follows a sponsor on delete.
        _db.O("CREATE TABLE IF NOT EXISTS `sponsor` (`id` INTEGER NOT NULL, `title` TEXT, `website` TEXT, `exhibitor` INTEGER, `partner` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `search_mark` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `signature` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_sponsor_id` ON `sponsor` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_sponsor_title` ON `sponsor` (`title`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_sponsor_website` ON `sponsor` (`website`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_sponsor_exhibitor` ON `sponsor` (`exhibitor`)");
        // exhibitor, sector and hall are plain nullable integers; none of them is a foreign key.
        _db.O("CREATE TABLE IF NOT EXISTS `stand` (`id` INTEGER NOT NULL, `title` TEXT, `exhibitor` INTEGER, `sector` INTEGER, `hall` INTEGER, `coord` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_stand_id` ON `stand` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_stand_title` ON `stand` (`title`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_stand_exhibitor` ON `stand` (`exhibitor`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_stand_sector` ON `stand` (`sector`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_stand_hall` ON `stand` (`hall`)");
        // Column names here are snake_case (first_name, last_name, bar_code, ext_barcode,
        // badge_id, category_id), where visitor uses firstName, lastName, barCode, extBarcode,
        // badge and category. Queries must use the spelling of the table they read. bar_code is
        // TEXT here but visitor.barCode is INTEGER. gdpr and signature are required.
        _db.O("CREATE TABLE IF NOT EXISTS `user_visitor` (`id` INTEGER NOT NULL, `gender` TEXT, `first_name` TEXT, `last_name` TEXT, `company` TEXT, `country` TEXT, `city` TEXT, `address` TEXT, `position` TEXT, `bar_code` TEXT, `exhibitor` INTEGER, `admin` INTEGER, `badge_id` INTEGER, `email` TEXT, `phone` TEXT, `website` TEXT, `ext_barcode` TEXT, `category_id` INTEGER, `message` TEXT, `gdpr` INTEGER NOT NULL, `nationality` TEXT, `signature` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_visitor_id` ON `user_visitor` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_visitor_exhibitor` ON `user_visitor` (`exhibitor`)");
        // The key is the text uuid. id is a nullable integer outside the key, so it is not unique.
        // correspondent, isRead, isSystem, systemType, sendprogress and readsendprogress are NOT
        // NULL with no default.
        _db.O("CREATE TABLE IF NOT EXISTS `user_message` (`uuid` TEXT NOT NULL, `chat_id` TEXT, `direction` INTEGER, `message` TEXT, `isRead` INTEGER NOT NULL, `createtime` INTEGER, `correspondent` TEXT NOT NULL, `link` INTEGER, `id` INTEGER, `isSystem` INTEGER NOT NULL, `systemType` INTEGER NOT NULL, `group_message_data` TEXT, `owner_id` TEXT, `owner_id_long` INTEGER, `sendprogress` INTEGER NOT NULL, `readsendprogress` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_message_uuid` ON `user_message` (`uuid`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_message_chat_id` ON `user_message` (`chat_id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_message_owner_id` ON `user_message` (`owner_id`)");
        // The key is the text id. Deleting a card deletes its user_group_chat_account rows.
        // isGroup, messages_cnt, local_deleted and local_created are required.
        _db.O("CREATE TABLE IF NOT EXISTS `user_chat_card` (`id` TEXT NOT NULL, `card_name` TEXT, `card_time` INTEGER, `userId` TEXT, `correspondent` TEXT, `card_img` TEXT, `type` TEXT, `isGroup` INTEGER NOT NULL, `message` TEXT, `folder` TEXT, `user_cnt` INTEGER, `owner` INTEGER, `messages_cnt` INTEGER NOT NULL, `local_deleted` INTEGER NOT NULL, `local_created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_chat_card_id` ON `user_chat_card` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_chat_card_card_name` ON `user_chat_card` (`card_name`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_chat_card_type` ON `user_chat_card` (`type`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_chat_card_isGroup` ON `user_chat_card` (`isGroup`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_chat_card_local_deleted` ON `user_chat_card` (`local_deleted`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_chat_card_local_created` ON `user_chat_card` (`local_created`)");
        // In the single-column tables, having the row is the whole record, and inserting the same
        // id twice hits the key. exhibitor_product_favorite_category reads user_connection, and
        // product_favorite_category reads user_product.
        _db.O("CREATE TABLE IF NOT EXISTS `user_connection` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_connection_id` ON `user_connection` (`id`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_connection_ext` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_connection_ext_id` ON `user_connection_ext` (`id`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_image` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_image_id` ON `user_image` (`id`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_media` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_media_id` ON `user_media` (`id`)");
        // user_meeting is created further down; SQLite resolves the reference only when rows
        // change. The guest, host and checkin tables share one shape: the key is meeting then
        // account, rows are removed with their meeting, and account is not a foreign key.
        _db.O("CREATE TABLE IF NOT EXISTS `user_meeting_guest_relation` (`meeting` INTEGER NOT NULL, `account` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `account`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_guest_relation_meeting_account` ON `user_meeting_guest_relation` (`meeting`, `account`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_guest_relation_meeting` ON `user_meeting_guest_relation` (`meeting`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_guest_relation_account` ON `user_meeting_guest_relation` (`account`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_meeting_host_relation` (`meeting` INTEGER NOT NULL, `account` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `account`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_host_relation_meeting_account` ON `user_meeting_host_relation` (`meeting`, `account`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_host_relation_meeting` ON `user_meeting_host_relation` (`meeting`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_host_relation_account` ON `user_meeting_host_relation` (`account`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_meeting_checkin` (`meeting` INTEGER NOT NULL, `account` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `account`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_checkin_meeting_account` ON `user_meeting_checkin` (`meeting`, `account`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_checkin_meeting` ON `user_meeting_checkin` (`meeting`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_checkin_account` ON `user_meeting_checkin` (`account`)");
        // `table` is an SQL keyword, so any hand-written query must quote it, as this statement
        // does. locked, online and signature are required; host and guest are plain nullable
        // integers. Deleting a meeting removes its rows in the guest, host, checkin, rating,
        // product, media and image tables.
        _db.O("CREATE TABLE IF NOT EXISTS `user_meeting` (`id` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `type` TEXT, `host` INTEGER, `guest` INTEGER, `subject` TEXT, `description` TEXT, `location` TEXT, `start` INTEGER, `end` INTEGER, `status` TEXT, `online` INTEGER NOT NULL, `table` INTEGER, `signature` TEXT NOT NULL, `organizer` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_id` ON `user_meeting` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_host` ON `user_meeting` (`host`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_guest` ON `user_meeting` (`guest`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_start` ON `user_meeting` (`start`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_end` ON `user_meeting` (`end`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_table` ON `user_meeting` (`table`)");
        // Holds one rating per meeting and account. rate and rlike are required. The row is
        // removed with its meeting.
        _db.O("CREATE TABLE IF NOT EXISTS `user_meeting_rating` (`meeting` INTEGER NOT NULL, `account` INTEGER NOT NULL, `rate` INTEGER NOT NULL, `rlike` INTEGER NOT NULL, `notes` TEXT, PRIMARY KEY(`meeting`, `account`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_rating_meeting_account` ON `user_meeting_rating` (`meeting`, `account`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_rating_meeting` ON `user_meeting_rating` (`meeting`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_rating_account` ON `user_meeting_rating` (`account`)");
        // Only id and readed are required. owner and creator are plain integers, not foreign keys.
        _db.O("CREATE TABLE IF NOT EXISTS `user_notification` (`id` INTEGER NOT NULL, `owner` INTEGER, `creator` INTEGER, `text` TEXT, `type_id` TEXT, `readed` INTEGER NOT NULL, `time` INTEGER, `info` TEXT, `uuid` TEXT, `title` TEXT, `actionType` TEXT, `action` TEXT, `vars` TEXT, `action_url` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_notification_id` ON `user_notification` (`id`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_product` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_product_id` ON `user_product` (`id`)");
        // Every column is NOT NULL with no default. session is indexed but is not a foreign key.
        _db.O("CREATE TABLE IF NOT EXISTS `user_session_basket` (`id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `session` INTEGER NOT NULL, `update_timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_basket_id` ON `user_session_basket` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_session_basket_session` ON `user_session_basket` (`session`)");
        // price, tax and discount are stored as REAL, that is, floating point, and may be NULL.
        _db.O("CREATE TABLE IF NOT EXISTS `user_session_bought` (`id` INTEGER NOT NULL, `session` INTEGER NOT NULL, `price` REAL, `tax` REAL, `discount` REAL, `discountId` INTEGER, `paymentStatus` INTEGER, `paymentMethod` INTEGER, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_bought_id` ON `user_session_bought` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_session_bought_session` ON `user_session_bought` (`session`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_session` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_id` ON `user_session` (`id`)");
        // The key is session itself, so there is at most one rating per session. It is not a
        // foreign key to session.
        _db.O("CREATE TABLE IF NOT EXISTS `user_session_rating` (`session` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `notes` TEXT, `stored` INTEGER NOT NULL, PRIMARY KEY(`session`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_rating_session` ON `user_session_rating` (`session`)");
        // One row per visited stand id. It is not tied to the stand table.
        _db.O("CREATE TABLE IF NOT EXISTS `user_visited_stand` (`stand` INTEGER NOT NULL, PRIMARY KEY(`stand`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_visited_stand_stand` ON `user_visited_stand` (`stand`)");
        // id is both the key and a foreign key to the same id in visitor, so there is at most one
        // progress row per visitor and it is removed with the visitor. The product, session,
        // media, image and brand progress tables below have the same shape for their own parent.
        _db.O("CREATE TABLE IF NOT EXISTS `user_account_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `visitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_account_progress_id` ON `user_account_progress` (`id`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_product_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_product_progress_id` ON `user_product_progress` (`id`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_session_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_session_progress_id` ON `user_session_progress` (`id`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_media_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `content_media`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_media_progress_id` ON `user_media_progress` (`id`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_image_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `content_image`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_image_progress_id` ON `user_image_progress` (`id`)");
        // The key is (kind, id), so the same id may be stored once under each kind.
        _db.O("CREATE TABLE IF NOT EXISTS `user_recomendations` (`kind` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`kind`, `id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_recomendations_kind_id` ON `user_recomendations` (`kind`, `id`)");
        // Holds one row per keyHash and time; timestamp is required and outside the key.
        _db.O("CREATE TABLE IF NOT EXISTS `meeting_check` (`keyHash` INTEGER NOT NULL, `time` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`keyHash`, `time`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_meeting_check_keyHash_time` ON `meeting_check` (`keyHash`, `time`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_meeting_check_keyHash` ON `meeting_check` (`keyHash`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_meeting_check_time` ON `meeting_check` (`time`)");
        // The key covers keyHash, time_from and time_to together, so ranges that overlap are
        // separate rows. For example, 100–200 and 150–250 under one keyHash are both stored, while
        // storing 100–200 again hits the key.
        _db.O("CREATE TABLE IF NOT EXISTS `meeting_available` (`keyHash` INTEGER NOT NULL, `time_from` INTEGER NOT NULL, `time_to` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`keyHash`, `time_from`, `time_to`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_meeting_available_keyHash_time_from_time_to` ON `meeting_available` (`keyHash`, `time_from`, `time_to`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_meeting_available_keyHash` ON `meeting_available` (`keyHash`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_meeting_available_time_from` ON `meeting_available` (`time_from`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_meeting_available_time_to` ON `meeting_available` (`time_to`)");
        // The product, media and image sets below are all removed with their meeting. Their second
        // column is not a foreign key.
        _db.O("CREATE TABLE IF NOT EXISTS `user_meeting_product` (`meeting` INTEGER NOT NULL, `product` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `product`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_product_meeting_product` ON `user_meeting_product` (`meeting`, `product`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_product_meeting` ON `user_meeting_product` (`meeting`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_product_product` ON `user_meeting_product` (`product`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_meeting_media` (`meeting` INTEGER NOT NULL, `media` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `media`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_media_meeting_media` ON `user_meeting_media` (`meeting`, `media`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_meeting` ON `user_meeting_media` (`meeting`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_media_media` ON `user_meeting_media` (`media`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_meeting_image` (`meeting` INTEGER NOT NULL, `image` INTEGER NOT NULL, PRIMARY KEY(`meeting`, `image`), FOREIGN KEY(`meeting`) REFERENCES `user_meeting`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_meeting_image_meeting_image` ON `user_meeting_image` (`meeting`, `image`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_image_meeting` ON `user_meeting_image` (`meeting`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_user_meeting_image_image` ON `user_meeting_image` (`image`)");
        // visible_item is TEXT and part of the key, so each session keeps a set of distinct
        // strings. The set is removed with the session.
        _db.O("CREATE TABLE IF NOT EXISTS `session_visible_relation` (`session` INTEGER NOT NULL, `visible_item` TEXT NOT NULL, PRIMARY KEY(`session`, `visible_item`), FOREIGN KEY(`session`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_visible_relation_session_visible_item` ON `session_visible_relation` (`session`, `visible_item`)");
        // The key is (correspondent_id, id). correspondent_id is TEXT and references the TEXT id
        // of user_chat_card, so deleting a card removes its members.
        _db.O("CREATE TABLE IF NOT EXISTS `user_group_chat_account` (`correspondent_id` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `position` TEXT, `company` TEXT, `role` TEXT, `type` TEXT, `ro` INTEGER, PRIMARY KEY(`correspondent_id`, `id`), FOREIGN KEY(`correspondent_id`) REFERENCES `user_chat_card`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_group_chat_account_correspondent_id_id` ON `user_group_chat_account` (`correspondent_id`, `id`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_brand` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_brand_id` ON `user_brand` (`id`)");
        _db.O("CREATE TABLE IF NOT EXISTS `user_brand_progress` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `brand`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_brand_progress_id` ON `user_brand_progress` (`id`)");
        // tag and tag_session have the same layout but are separate tables. The tag columns in
        // relation_exhibitor_tag and relation_session_tag are plain integers, not foreign keys.
        _db.O("CREATE TABLE IF NOT EXISTS `tag` (`id` INTEGER NOT NULL, `title` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_tag_id` ON `tag` (`id`)");
        // Removed with the exhibitor; tag is not a foreign key.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_exhibitor_tag` (`exhibitor` INTEGER NOT NULL, `tag` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `tag`), FOREIGN KEY(`exhibitor`) REFERENCES `exhibitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_exhibitor_tag_exhibitor_tag` ON `relation_exhibitor_tag` (`exhibitor`, `tag`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_tag_exhibitor` ON `relation_exhibitor_tag` (`exhibitor`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_tag_tag` ON `relation_exhibitor_tag` (`tag`)");
        _db.O("CREATE TABLE IF NOT EXISTS `tag_session` (`id` INTEGER NOT NULL, `title` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_tag_session_id` ON `tag_session` (`id`)");
        // Removed with the session; tag is not a foreign key.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_session_tag` (`session` INTEGER NOT NULL, `tag` INTEGER NOT NULL, PRIMARY KEY(`session`, `tag`), FOREIGN KEY(`session`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_session_tag_session_tag` ON `relation_session_tag` (`session`, `tag`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_session_tag_session` ON `relation_session_tag` (`session`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_session_tag_tag` ON `relation_session_tag` (`tag`)");
        _db.O("CREATE TABLE IF NOT EXISTS `session_type` (`id` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_type_id` ON `session_type` (`id`)");
        // Only id is required; rank is REAL and may be NULL.
        _db.O("CREATE TABLE IF NOT EXISTS `user_bm` (`id` INTEGER NOT NULL, `rank` REAL, `type` INTEGER, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_bm_id` ON `user_bm` (`id`)");
        // hot, statusNew, contacted, category, lead and sendProgress default to 0, and scan_id,
        // note and file default to NULL, so an insert may leave them out. event, place, user,
        // token, time, account and barcode have no default and must be given. id comes last in the
        // column list and is AUTOINCREMENT, so a deleted scan's id is never reused.
        _db.O("CREATE TABLE IF NOT EXISTS `scan_store` (`event` INTEGER NOT NULL, `place` INTEGER NOT NULL, `user` INTEGER NOT NULL, `token` TEXT NOT NULL, `scan_id` INTEGER DEFAULT NULL, `time` INTEGER NOT NULL, `account` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `hot` INTEGER NOT NULL DEFAULT 0, `statusNew` INTEGER NOT NULL DEFAULT 0, `note` TEXT DEFAULT NULL, `contacted` INTEGER NOT NULL DEFAULT 0, `category` INTEGER NOT NULL DEFAULT 0, `lead` INTEGER NOT NULL DEFAULT 0, `file` TEXT DEFAULT NULL, `sendProgress` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_store_id` ON `scan_store` (`id`)");
        // A scan is unique over event, user, time, account and barcode. place, token and scan_id
        // are not part of it. For example, a second row with event 5, user 7, time 1000, account 9
        // and the same barcode conflicts even if its place differs.
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_store_event_user_time_account_barcode` ON `scan_store` (`event`, `user`, `time`, `account`, `barcode`)");
        // id is a scan_store id, so deleting a scan deletes its product links. The key is (id,
        // product).
        _db.O("CREATE TABLE IF NOT EXISTS `scan_product` (`id` INTEGER NOT NULL, `product` INTEGER NOT NULL, PRIMARY KEY(`id`, `product`), FOREIGN KEY(`id`) REFERENCES `scan_store`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_scan_product_id_product` ON `scan_product` (`id`, `product`)");
        // This is the only foreign key without DEFERRABLE, so it is checked at the end of each
        // statement. The sponsor row must exist before a sponsorship row is inserted, even inside
        // one transaction. The key allows one link per sponsor, list_type and link_type.
        _db.O("CREATE TABLE IF NOT EXISTS `sponsorship` (`sponsor_id` INTEGER NOT NULL, `list_type` TEXT NOT NULL, `link_type` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`sponsor_id`, `list_type`, `link_type`), FOREIGN KEY(`sponsor_id`) REFERENCES `sponsor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_sponsorship_sponsor_id_list_type_link_type` ON `sponsorship` (`sponsor_id`, `list_type`, `link_type`)");
        // value is NOT NULL here, while account_custom_field.value may be NULL. id is
        // AUTOINCREMENT, and (product, name) is indexed but not unique. Rows are removed with
        // their product.
        _db.O("CREATE TABLE IF NOT EXISTS `product_custom_field` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product` INTEGER NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL, `field_type` TEXT NOT NULL, FOREIGN KEY(`product`) REFERENCES `product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_product_custom_field_product_name` ON `product_custom_field` (`product`, `name`)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_custom_field_id` ON `product_custom_field` (`id`)");
        // hash and filter may be NULL. SQLite treats NULLs as distinct in a unique index, so a row
        // with hash 'a' and filter NULL can be stored any number of times. Only pairs in which
        // both values are non-null are kept unique.
        _db.O("CREATE TABLE IF NOT EXISTS `link_hash` (`hash` TEXT, `filter` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_link_hash_id` ON `link_hash` (`id`)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_link_hash_hash_filter` ON `link_hash` (`hash`, `filter`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_link_hash_hash` ON `link_hash` (`hash`)");
        // Unlike relation_exhibitor_category, this table and relation_exhibitor_category_interest
        // below are removed with their exhibitor. category is not a foreign key.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_exhibitor_category_activity` (`exhibitor` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `category`), FOREIGN KEY(`exhibitor`) REFERENCES `exhibitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_exhibitor_category_activity_exhibitor_category` ON `relation_exhibitor_category_activity` (`exhibitor`, `category`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_activity_exhibitor` ON `relation_exhibitor_category_activity` (`exhibitor`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_activity_category` ON `relation_exhibitor_category_activity` (`category`)");
        _db.O("CREATE TABLE IF NOT EXISTS `relation_exhibitor_category_interest` (`exhibitor` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`exhibitor`, `category`), FOREIGN KEY(`exhibitor`) REFERENCES `exhibitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_exhibitor_category_interest_exhibitor_category` ON `relation_exhibitor_category_interest` (`exhibitor`, `category`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_interest_exhibitor` ON `relation_exhibitor_category_interest` (`exhibitor`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_exhibitor_category_interest_category` ON `relation_exhibitor_category_interest` (`category`)");
        // Role pairs are removed with the visitor. role is not a foreign key.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_account_role` (`account` INTEGER NOT NULL, `role` INTEGER NOT NULL, PRIMARY KEY(`account`, `role`), FOREIGN KEY(`account`) REFERENCES `visitor`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_account_role_account_role` ON `relation_account_role` (`account`, `role`)");
        // Product media and image links below are removed with their product. content is not a
        // foreign key.
        _db.O("CREATE TABLE IF NOT EXISTS `relation_product_media` (`product` INTEGER NOT NULL, `content` INTEGER NOT NULL, PRIMARY KEY(`product`, `content`), FOREIGN KEY(`product`) REFERENCES `product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_product_media_product_content` ON `relation_product_media` (`product`, `content`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_product_media_product` ON `relation_product_media` (`product`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_product_media_content` ON `relation_product_media` (`content`)");
        _db.O("CREATE TABLE IF NOT EXISTS `relation_product_image` (`product` INTEGER NOT NULL, `content` INTEGER NOT NULL, PRIMARY KEY(`product`, `content`), FOREIGN KEY(`product`) REFERENCES `product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_relation_product_image_product_content` ON `relation_product_image` (`product`, `content`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_product_image_product` ON `relation_product_image` (`product`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_relation_product_image_content` ON `relation_product_image` (`content`)");
        // The key is id; account and time are required.
        _db.O("CREATE TABLE IF NOT EXISTS `user_scanned_me` (`id` INTEGER NOT NULL, `account` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_scanned_me_id` ON `user_scanned_me` (`id`)");
        // capacity is required.
        _db.O("CREATE TABLE IF NOT EXISTS `meeting_zone` (`id` INTEGER NOT NULL, `title` TEXT, `location` TEXT, `capacity` INTEGER NOT NULL, `color` TEXT, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_meeting_zone_id` ON `meeting_zone` (`id`)");
        // zone is required and indexed but is not a foreign key to meeting_zone.
        _db.O("CREATE TABLE IF NOT EXISTS `meeting_table` (`id` INTEGER NOT NULL, `title` TEXT, `zone` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.O("CREATE UNIQUE INDEX IF NOT EXISTS `index_meeting_table_id` ON `meeting_table` (`id`)");
        _db.O("CREATE INDEX IF NOT EXISTS `index_meeting_table_zone` ON `meeting_table` (`zone`)");
        // Gives one row per category. The LEFT JOINs keep categories with no links, and SUM adds 1
        // for each joined row whose exhibitor still exists. For example, a category linked to
        // exhibitors 1 and 2, plus a link to a deleted exhibitor 9, gets items 2. A category with
        // no links joins to one all-NULL row and gets items 0, not NULL.
        _db.O("CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
        // Counts links whose exhibitor's account appears in user_connection. The match is on
        // exhibitor.account, not exhibitor.id. For example, with exhibitors 1 (account 10) and 2
        // (account 20) in a category and user_connection holding only 20, items is 1.
        _db.O("CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
        // Counts through relation_product_category. A pair stored under two ids is counted twice,
        // so one product can add 2 to items. Links to deleted products add 0.
        _db.O("CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
        // A product counts here only when user_product holds its id.
        _db.O("CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
        // Counts through relation_brand_category. Deleting a brand removes its links, so it no
        // longer appears in the count.
        _db.O("CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
        // Single-row bookkeeping table, created last so it is written only after every table and
        // view above exists.
        _db.O("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE overwrites the row with this id instead of failing when it is already
        // present.
        _db.O("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5171ae1a05dbd8f82b6f850a4bc16ab2')");
      }

      // Drops every table and then every view, then notifies callbacks. When foreign keys are
      // enforced on this connection, dropping a parent first deletes its rows, and that cascades
      // into child tables not yet dropped. Every key here is ON DELETE CASCADE, so no drop is
      // stopped by a child row. SQLite lets a view outlive the tables it reads until the view
      // itself is dropped below. sqlite_sequence and room_master_table are not dropped here.
      @Override
      public void dropAllTables(g_2 _db) {
        _db.O("DROP TABLE IF EXISTS `app_system_data`");
        _db.O("DROP TABLE IF EXISTS `visitor`");
        _db.O("DROP TABLE IF EXISTS `badge`");
        _db.O("DROP TABLE IF EXISTS `brand`");
        _db.O("DROP TABLE IF EXISTS `category`");
        _db.O("DROP TABLE IF EXISTS `visitor_category`");
        _db.O("DROP TABLE IF EXISTS `contact_category`");
        _db.O("DROP TABLE IF EXISTS `contact`");
        _db.O("DROP TABLE IF EXISTS `content_image`");
        _db.O("DROP TABLE IF EXISTS `content_media`");
        _db.O("DROP TABLE IF EXISTS `account_custom_field`");
        _db.O("DROP TABLE IF EXISTS `exhibitor`");
        _db.O("DROP TABLE IF EXISTS `exhibitor_category`");
        _db.O("DROP TABLE IF EXISTS `hall`");
        _db.O("DROP TABLE IF EXISTS `language`");
        _db.O("DROP TABLE IF EXISTS `panel`");
        _db.O("DROP TABLE IF EXISTS `product`");
        _db.O("DROP TABLE IF EXISTS `relation_visitor_category_interest`");
        _db.O("DROP TABLE IF EXISTS `relation_visitor_category_own`");
        _db.O("DROP TABLE IF EXISTS `relation_brand_category`");
        _db.O("DROP TABLE IF EXISTS `relation_brand_exhibitor`");
        _db.O("DROP TABLE IF EXISTS `relation_brand_product`");
        _db.O("DROP TABLE IF EXISTS `relation_exhibitor_category`");
        _db.O("DROP TABLE IF EXISTS `relation_exhibitor_image`");
        _db.O("DROP TABLE IF EXISTS `relation_exhibitor_media`");
        _db.O("DROP TABLE IF EXISTS `relation_product_category`");
        _db.O("DROP TABLE IF EXISTS `relation_table_speaker`");
        _db.O("DROP TABLE IF EXISTS `relation_session_media`");
        _db.O("DROP TABLE IF EXISTS `relation_session_moderator`");
        _db.O("DROP TABLE IF EXISTS `relation_speaker_session`");
        _db.O("DROP TABLE IF EXISTS `relation_sponsor_session`");
        _db.O("DROP TABLE IF EXISTS `round_table`");
        _db.O("DROP TABLE IF EXISTS `sector`");
        _db.O("DROP TABLE IF EXISTS `session_category`");
        _db.O("DROP TABLE IF EXISTS `session`");
        _db.O("DROP TABLE IF EXISTS `sponsor`");
        _db.O("DROP TABLE IF EXISTS `stand`");
        _db.O("DROP TABLE IF EXISTS `user_visitor`");
        _db.O("DROP TABLE IF EXISTS `user_message`");
        _db.O("DROP TABLE IF EXISTS `user_chat_card`");
        _db.O("DROP TABLE IF EXISTS `user_connection`");
        _db.O("DROP TABLE IF EXISTS `user_connection_ext`");
        _db.O("DROP TABLE IF EXISTS `user_image`");
        _db.O("DROP TABLE IF EXISTS `user_media`");
        _db.O("DROP TABLE IF EXISTS `user_meeting_guest_relation`");
        _db.O("DROP TABLE IF EXISTS `user_meeting_host_relation`");
        _db.O("DROP TABLE IF EXISTS `user_meeting_checkin`");
        _db.O("DROP TABLE IF EXISTS `user_meeting`");
        _db.O("DROP TABLE IF EXISTS `user_meeting_rating`");
        _db.O("DROP TABLE IF EXISTS `user_notification`");
        _db.O("DROP TABLE IF EXISTS `user_product`");
        _db.O("DROP TABLE IF EXISTS `user_session_basket`");
        _db.O("DROP TABLE IF EXISTS `user_session_bought`");
        _db.O("DROP TABLE IF EXISTS `user_session`");
        _db.O("DROP TABLE IF EXISTS `user_session_rating`");
        _db.O("DROP TABLE IF EXISTS `user_visited_stand`");
        _db.O("DROP TABLE IF EXISTS `user_account_progress`");
        _db.O("DROP TABLE IF EXISTS `user_product_progress`");
        _db.O("DROP TABLE IF EXISTS `user_session_progress`");
        _db.O("DROP TABLE IF EXISTS `user_media_progress`");
        _db.O("DROP TABLE IF EXISTS `user_image_progress`");
        _db.O("DROP TABLE IF EXISTS `user_recomendations`");
        _db.O("DROP TABLE IF EXISTS `meeting_check`");
        _db.O("DROP TABLE IF EXISTS `meeting_available`");
        _db.O("DROP TABLE IF EXISTS `user_meeting_product`");
        _db.O("DROP TABLE IF EXISTS `user_meeting_media`");
        _db.O("DROP TABLE IF EXISTS `user_meeting_image`");
        _db.O("DROP TABLE IF EXISTS `session_visible_relation`");
        _db.O("DROP TABLE IF EXISTS `user_group_chat_account`");
        _db.O("DROP TABLE IF EXISTS `user_brand`");
        _db.O("DROP TABLE IF EXISTS `user_brand_progress`");
        _db.O("DROP TABLE IF EXISTS `tag`");
        _db.O("DROP TABLE IF EXISTS `relation_exhibitor_tag`");
        _db.O("DROP TABLE IF EXISTS `tag_session`");
        _db.O("DROP TABLE IF EXISTS `relation_session_tag`");
        _db.O("DROP TABLE IF EXISTS `session_type`");
        _db.O("DROP TABLE IF EXISTS `user_bm`");
        _db.O("DROP TABLE IF EXISTS `scan_store`");
        _db.O("DROP TABLE IF EXISTS `scan_product`");
        _db.O("DROP TABLE IF EXISTS `sponsorship`");
        _db.O("DROP TABLE IF EXISTS `product_custom_field`");
        _db.O("DROP TABLE IF EXISTS `link_hash`");
        _db.O("DROP TABLE IF EXISTS `relation_exhibitor_category_activity`");
        _db.O("DROP TABLE IF EXISTS `relation_exhibitor_category_interest`");
        _db.O("DROP TABLE IF EXISTS `relation_account_role`");
        _db.O("DROP TABLE IF EXISTS `relation_product_media`");
        _db.O("DROP TABLE IF EXISTS `relation_product_image`");
        _db.O("DROP TABLE IF EXISTS `user_scanned_me`");
        _db.O("DROP TABLE IF EXISTS `meeting_zone`");
        _db.O("DROP TABLE IF EXISTS `meeting_table`");
        _db.O("DROP VIEW IF EXISTS `exhibitor_product_category`");
        _db.O("DROP VIEW IF EXISTS `exhibitor_product_favorite_category`");
        _db.O("DROP VIEW IF EXISTS `product_category`");
        _db.O("DROP VIEW IF EXISTS `product_favorite_category`");
        _db.O("DROP VIEW IF EXISTS `brand_category`");
        // A null list means no callbacks are registered. The size is read once, so callbacks must
        // not change the list during the loop: an added entry is skipped, and a removal shifts
        // later entries and can run get past the end.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((y0_2.b_2) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Only notifies callbacks; no SQL runs here. The same null check and fixed size apply as in
      // dropAllTables.
      @Override
      protected void onCreate(g_2 _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((y0_2.b_2) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // The order matters: store the connection, enable foreign keys, start invalidation tracking,
      // and only then run callbacks.
      @Override
      public void onOpen(g_2 _db) {
        // Set first so anything a callback reaches through this object already sees the connection
        // just opened.
        AppDatabase_Impl.this.mDatabase = _db;
        _db.O("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks run last, so their reads and writes already have foreign keys enforced.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((y0_2.b_2) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(g_2 _db) {
        z2.c_2.a(_db);
      }

      @Override
      public void onPostMigrate(g_2 _db) {
      }

      // Checks each table in the order it is created. It builds the expected columns, foreign keys
      // and indices, compares them with what is found in _db under the same name, and at the first
      // mismatch returns a result carrying false. The message names the table and entity class and
      // prints the expected layout, then the found one. Tables after a mismatch are not checked.
      // The list stops at user_recomendations; the rest goes to onValidateSchema2.
      @Override
      protected a1_2.b_2 onValidateSchema(g_2 _db) {
        // Each column entry gives, in order: name, declared type, NOT NULL, position in the
        // primary key (0 when outside it), and the DEFAULT text as written or null, followed by a
        // trailing 1 on every column. The map is sized to the column count, 2 here. A HashMap
        // keeps no order, so only the names and attributes matter, not the order of the put calls.
        final HashMap<String, z2.g_2.a_2> _columnsAppSystemData = new HashMap<String, z2.g_2.a_2>(2);
        _columnsAppSystemData.put("parameter", new z2.g_2.a_2("parameter", "TEXT", true, 1, null, 1));
        _columnsAppSystemData.put("value", new z2.g_2.a_2("value", "INTEGER", false, 0, null, 1));
        // Empty sets: app_system_data declares no foreign key and no index besides its key.
        final HashSet<z2.g_2.b_2> _foreignKeysAppSystemData = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesAppSystemData = new HashSet<z2.g_2.d_2>(0);
        final z2.g_2 _infoAppSystemData = new z2.g_2("app_system_data", _columnsAppSystemData, _foreignKeysAppSystemData, _indicesAppSystemData);
        final z2.g_2 _existingAppSystemData = z2.g_2.a(_db, "app_system_data");
        if (! _infoAppSystemData.equals(_existingAppSystemData)) {
          // The entity class name appears only in this message text. Update it when the entity
          // class moves so the message stays accurate.
          return new a1_2.b_2(false, "app_system_data(com.teldelor.demo.tools.db.entity.AppSystemEntity).\n"
                  + " Expected:\n" + _infoAppSystemData + "\n"
                  + " Found:\n" + _existingAppSystemData);
        }
        // visitor has 37 columns and 13 indices, matching its CREATE statements. Only id is in the
        // key, at position 1.
        final HashMap<String, z2.g_2.a_2> _columnsVisitor = new HashMap<String, z2.g_2.a_2>(37);
        _columnsVisitor.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsVisitor.put("gender", new z2.g_2.a_2("gender", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("firstName", new z2.g_2.a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("lastName", new z2.g_2.a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("company", new z2.g_2.a_2("company", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("country", new z2.g_2.a_2("country", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("country_id", new z2.g_2.a_2("country_id", "INTEGER", false, 0, null, 1));
        _columnsVisitor.put("city", new z2.g_2.a_2("city", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("nationality", new z2.g_2.a_2("nationality", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("address", new z2.g_2.a_2("address", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("position", new z2.g_2.a_2("position", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("orgName", new z2.g_2.a_2("orgName", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("orgId", new z2.g_2.a_2("orgId", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("barCode", new z2.g_2.a_2("barCode", "INTEGER", false, 0, null, 1));
        _columnsVisitor.put("extBarcode", new z2.g_2.a_2("extBarcode", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsVisitor.put("externalCode", new z2.g_2.a_2("externalCode", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("message", new z2.g_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("gdpr", new z2.g_2.a_2("gdpr", "INTEGER", true, 0, null, 1));
        _columnsVisitor.put("badge", new z2.g_2.a_2("badge", "INTEGER", false, 0, null, 1));
        _columnsVisitor.put("category", new z2.g_2.a_2("category", "INTEGER", false, 0, null, 1));
        _columnsVisitor.put("email", new z2.g_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("phone", new z2.g_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("website", new z2.g_2.a_2("website", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("speaker", new z2.g_2.a_2("speaker", "INTEGER", true, 0, null, 1));
        _columnsVisitor.put("moderator", new z2.g_2.a_2("moderator", "INTEGER", true, 0, null, 1));
        _columnsVisitor.put("signature", new z2.g_2.a_2("signature", "TEXT", true, 0, null, 1));
        _columnsVisitor.put("is_buyer", new z2.g_2.a_2("is_buyer", "INTEGER", true, 0, null, 1));
        _columnsVisitor.put("exhibitor_role", new z2.g_2.a_2("exhibitor_role", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("status", new z2.g_2.a_2("status", "INTEGER", true, 0, null, 1));
        _columnsVisitor.put("description", new z2.g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("slug", new z2.g_2.a_2("slug", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("social_links", new z2.g_2.a_2("social_links", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("postcode", new z2.g_2.a_2("postcode", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("region", new z2.g_2.a_2("region", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("birthdate", new z2.g_2.a_2("birthdate", "TEXT", false, 0, null, 1));
        _columnsVisitor.put("external_qr", new z2.g_2.a_2("external_qr", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysVisitor = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesVisitor = new HashSet<z2.g_2.d_2>(13);
        // Each index entry gives its name, whether it is unique, its columns, and one sort order
        // per column. All orders are ASC because no index declares one. Only index_visitor_id is
        // unique.
        _indicesVisitor.add(new z2.g_2.d_2("index_visitor_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesVisitor.add(new z2.g_2.d_2("index_visitor_firstName", false, Arrays.asList("firstName"), Arrays.asList("ASC")));
        _indicesVisitor.add(new z2.g_2.d_2("index_visitor_lastName", false, Arrays.asList("lastName"), Arrays.asList("ASC")));
        _indicesVisitor.add(new z2.g_2.d_2("index_visitor_company", false, Arrays.asList("company"), Arrays.asList("ASC")));
        _indicesVisitor.add(new z2.g_2.d_2("index_visitor_country", false, Arrays.asList("country"), Arrays.asList("ASC")));
        _indicesVisitor.add(new z2.g_2.d_2("index_visitor_city", false, Arrays.asList("city"), Arrays.asList("ASC")));
        _indicesVisitor.add(new z2.g_2.d_2("index_visitor_address", false, Arrays.asList("address"), Arrays.asList("ASC")));
        _indicesVisitor.add(new z2.g_2.d_2("index_visitor_barCode", false, Arrays.asList("barCode"), Arrays.asList("ASC")));
        _indicesVisitor.add(new z2.g_2.d_2("index_visitor_extBarcode", false, Arrays.asList("extBarcode"), Arrays.asList("ASC")));
        _indicesVisitor.add(new z2.g_2.d_2("index_visitor_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesVisitor.add(new z2.g_2.d_2("index_visitor_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        _indicesVisitor.add(new z2.g_2.d_2("index_visitor_slug", false, Arrays.asList("slug"), Arrays.asList("ASC")));
        _indicesVisitor.add(new z2.g_2.d_2("index_visitor_external_qr", false, Arrays.asList("external_qr"), Arrays.asList("ASC")));
        final z2.g_2 _infoVisitor = new z2.g_2("visitor", _columnsVisitor, _foreignKeysVisitor, _indicesVisitor);
        final z2.g_2 _existingVisitor = z2.g_2.a(_db, "visitor");
        if (! _infoVisitor.equals(_existingVisitor)) {
          return new a1_2.b_2(false, "visitor(com.teldelor.demo.tools.db.entity.common.AccountEntity).\n"
                  + " Expected:\n" + _infoVisitor + "\n"
                  + " Found:\n" + _existingVisitor);
        }
        final HashMap<String, z2.g_2.a_2> _columnsBadge = new HashMap<String, z2.g_2.a_2>(15);
        _columnsBadge.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBadge.put("name", new z2.g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsBadge.put("type", new z2.g_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsBadge.put("category_id", new z2.g_2.a_2("category_id", "INTEGER", false, 0, null, 1));
        _columnsBadge.put("image", new z2.g_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsBadge.put("photo", new z2.g_2.a_2("photo", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("gender", new z2.g_2.a_2("gender", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("fullname", new z2.g_2.a_2("fullname", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("position", new z2.g_2.a_2("position", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("companyname", new z2.g_2.a_2("companyname", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("countryname", new z2.g_2.a_2("countryname", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("city", new z2.g_2.a_2("city", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("code", new z2.g_2.a_2("code", "TEXT", false, 0, null, 1));
        _columnsBadge.put("show_badge", new z2.g_2.a_2("show_badge", "INTEGER", true, 0, null, 1));
        _columnsBadge.put("color", new z2.g_2.a_2("color", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysBadge = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesBadge = new HashSet<z2.g_2.d_2>(2);
        _indicesBadge.add(new z2.g_2.d_2("index_badge_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesBadge.add(new z2.g_2.d_2("index_badge_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final z2.g_2 _infoBadge = new z2.g_2("badge", _columnsBadge, _foreignKeysBadge, _indicesBadge);
        final z2.g_2 _existingBadge = z2.g_2.a(_db, "badge");
        if (! _infoBadge.equals(_existingBadge)) {
          return new a1_2.b_2(false, "badge(com.teldelor.demo.tools.db.entity.common.BadgeEntity).\n"
                  + " Expected:\n" + _infoBadge + "\n"
                  + " Found:\n" + _existingBadge);
        }
        final HashMap<String, z2.g_2.a_2> _columnsBrand = new HashMap<String, z2.g_2.a_2>(7);
        _columnsBrand.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBrand.put("name", new z2.g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsBrand.put("image", new z2.g_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsBrand.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsBrand.put("info", new z2.g_2.a_2("info", "TEXT", false, 0, null, 1));
        _columnsBrand.put("web", new z2.g_2.a_2("web", "TEXT", false, 0, null, 1));
        _columnsBrand.put("signature", new z2.g_2.a_2("signature", "TEXT", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysBrand = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesBrand = new HashSet<z2.g_2.d_2>(3);
        _indicesBrand.add(new z2.g_2.d_2("index_brand_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesBrand.add(new z2.g_2.d_2("index_brand_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        _indicesBrand.add(new z2.g_2.d_2("index_brand_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        final z2.g_2 _infoBrand = new z2.g_2("brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
        final z2.g_2 _existingBrand = z2.g_2.a(_db, "brand");
        if (! _infoBrand.equals(_existingBrand)) {
          return new a1_2.b_2(false, "brand(com.teldelor.demo.tools.db.entity.common.BrandEntity).\n"
                  + " Expected:\n" + _infoBrand + "\n"
                  + " Found:\n" + _existingBrand);
        }
        final HashMap<String, z2.g_2.a_2> _columnsCategory = new HashMap<String, z2.g_2.a_2>(3);
        _columnsCategory.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsCategory.put("parent", new z2.g_2.a_2("parent", "INTEGER", false, 0, null, 1));
        // parent is listed as nullable and no foreign key is expected, matching the CREATE
        // statement.
        final HashSet<z2.g_2.b_2> _foreignKeysCategory = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesCategory = new HashSet<z2.g_2.d_2>(2);
        _indicesCategory.add(new z2.g_2.d_2("index_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCategory.add(new z2.g_2.d_2("index_category_parent", false, Arrays.asList("parent"), Arrays.asList("ASC")));
        final z2.g_2 _infoCategory = new z2.g_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final z2.g_2 _existingCategory = z2.g_2.a(_db, "category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new a1_2.b_2(false, "category(com.teldelor.demo.tools.db.entity.common.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, z2.g_2.a_2> _columnsVisitorCategory = new HashMap<String, z2.g_2.a_2>(6);
        _columnsVisitorCategory.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsVisitorCategory.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsVisitorCategory.put("hide_meetings", new z2.g_2.a_2("hide_meetings", "INTEGER", true, 0, null, 1));
        _columnsVisitorCategory.put("hide_matchmaking", new z2.g_2.a_2("hide_matchmaking", "INTEGER", true, 0, null, 1));
        _columnsVisitorCategory.put("hide_delegates", new z2.g_2.a_2("hide_delegates", "INTEGER", true, 0, null, 1));
        _columnsVisitorCategory.put("enable_table_meetings", new z2.g_2.a_2("enable_table_meetings", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysVisitorCategory = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesVisitorCategory = new HashSet<z2.g_2.d_2>(1);
        _indicesVisitorCategory.add(new z2.g_2.d_2("index_visitor_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoVisitorCategory = new z2.g_2("visitor_category", _columnsVisitorCategory, _foreignKeysVisitorCategory, _indicesVisitorCategory);
        final z2.g_2 _existingVisitorCategory = z2.g_2.a(_db, "visitor_category");
        if (! _infoVisitorCategory.equals(_existingVisitorCategory)) {
          return new a1_2.b_2(false, "visitor_category(com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity).\n"
                  + " Expected:\n" + _infoVisitorCategory + "\n"
                  + " Found:\n" + _existingVisitorCategory);
        }
        final HashMap<String, z2.g_2.a_2> _columnsContactCategory = new HashMap<String, z2.g_2.a_2>(2);
        _columnsContactCategory.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsContactCategory.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysContactCategory = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesContactCategory = new HashSet<z2.g_2.d_2>(2);
        _indicesContactCategory.add(new z2.g_2.d_2("index_contact_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesContactCategory.add(new z2.g_2.d_2("index_contact_category_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        final z2.g_2 _infoContactCategory = new z2.g_2("contact_category", _columnsContactCategory, _foreignKeysContactCategory, _indicesContactCategory);
        final z2.g_2 _existingContactCategory = z2.g_2.a(_db, "contact_category");
        if (! _infoContactCategory.equals(_existingContactCategory)) {
          return new a1_2.b_2(false, "contact_category(com.teldelor.demo.tools.db.entity.common.ContactCategoryEntity).\n"
                  + " Expected:\n" + _infoContactCategory + "\n"
                  + " Found:\n" + _existingContactCategory);
        }
        final HashMap<String, z2.g_2.a_2> _columnsContact = new HashMap<String, z2.g_2.a_2>(10);
        _columnsContact.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsContact.put("firstName", new z2.g_2.a_2("firstName", "TEXT", false, 0, null, 1));
        _columnsContact.put("lastName", new z2.g_2.a_2("lastName", "TEXT", false, 0, null, 1));
        _columnsContact.put("companyPosition", new z2.g_2.a_2("companyPosition", "TEXT", false, 0, null, 1));
        _columnsContact.put("address", new z2.g_2.a_2("address", "TEXT", false, 0, null, 1));
        _columnsContact.put("phone", new z2.g_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsContact.put("fax", new z2.g_2.a_2("fax", "TEXT", false, 0, null, 1));
        _columnsContact.put("email", new z2.g_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsContact.put("category", new z2.g_2.a_2("category", "INTEGER", false, 0, null, 1));
        _columnsContact.put("signature", new z2.g_2.a_2("signature", "TEXT", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysContact = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesContact = new HashSet<z2.g_2.d_2>(6);
        _indicesContact.add(new z2.g_2.d_2("index_contact_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesContact.add(new z2.g_2.d_2("index_contact_firstName", false, Arrays.asList("firstName"), Arrays.asList("ASC")));
        _indicesContact.add(new z2.g_2.d_2("index_contact_lastName", false, Arrays.asList("lastName"), Arrays.asList("ASC")));
        _indicesContact.add(new z2.g_2.d_2("index_contact_companyPosition", false, Arrays.asList("companyPosition"), Arrays.asList("ASC")));
        _indicesContact.add(new z2.g_2.d_2("index_contact_address", false, Arrays.asList("address"), Arrays.asList("ASC")));
        _indicesContact.add(new z2.g_2.d_2("index_contact_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final z2.g_2 _infoContact = new z2.g_2("contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final z2.g_2 _existingContact = z2.g_2.a(_db, "contact");
        if (! _infoContact.equals(_existingContact)) {
          return new a1_2.b_2(false, "contact(com.teldelor.demo.tools.db.entity.common.ContactEntity).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        final HashMap<String, z2.g_2.a_2> _columnsContentImage = new HashMap<String, z2.g_2.a_2>(10);
        _columnsContentImage.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsContentImage.put("url", new z2.g_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsContentImage.put("format", new z2.g_2.a_2("format", "TEXT", false, 0, null, 1));
        _columnsContentImage.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsContentImage.put("state", new z2.g_2.a_2("state", "TEXT", true, 0, null, 1));
        _columnsContentImage.put("download_id", new z2.g_2.a_2("download_id", "INTEGER", false, 0, null, 1));
        _columnsContentImage.put("download_uri", new z2.g_2.a_2("download_uri", "TEXT", false, 0, null, 1));
        _columnsContentImage.put("local_uri", new z2.g_2.a_2("local_uri", "TEXT", false, 0, null, 1));
        _columnsContentImage.put("status_id", new z2.g_2.a_2("status_id", "INTEGER", false, 0, null, 1));
        _columnsContentImage.put("reason_id", new z2.g_2.a_2("reason_id", "INTEGER", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysContentImage = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesContentImage = new HashSet<z2.g_2.d_2>(4);
        _indicesContentImage.add(new z2.g_2.d_2("index_content_image_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesContentImage.add(new z2.g_2.d_2("index_content_image_download_id", false, Arrays.asList("download_id"), Arrays.asList("ASC")));
        _indicesContentImage.add(new z2.g_2.d_2("index_content_image_download_uri", false, Arrays.asList("download_uri"), Arrays.asList("ASC")));
        _indicesContentImage.add(new z2.g_2.d_2("index_content_image_local_uri", false, Arrays.asList("local_uri"), Arrays.asList("ASC")));
        final z2.g_2 _infoContentImage = new z2.g_2("content_image", _columnsContentImage, _foreignKeysContentImage, _indicesContentImage);
        final z2.g_2 _existingContentImage = z2.g_2.a(_db, "content_image");
        if (! _infoContentImage.equals(_existingContentImage)) {
          return new a1_2.b_2(false, "content_image(com.teldelor.demo.tools.db.entity.common.ContentEntity.ContentImageEntity).\n"
                  + " Expected:\n" + _infoContentImage + "\n"
                  + " Found:\n" + _existingContentImage);
        }
        final HashMap<String, z2.g_2.a_2> _columnsContentMedia = new HashMap<String, z2.g_2.a_2>(10);
        _columnsContentMedia.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsContentMedia.put("url", new z2.g_2.a_2("url", "TEXT", false, 0, null, 1));
        _columnsContentMedia.put("format", new z2.g_2.a_2("format", "TEXT", false, 0, null, 1));
        _columnsContentMedia.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsContentMedia.put("state", new z2.g_2.a_2("state", "TEXT", true, 0, null, 1));
        _columnsContentMedia.put("download_id", new z2.g_2.a_2("download_id", "INTEGER", false, 0, null, 1));
        _columnsContentMedia.put("download_uri", new z2.g_2.a_2("download_uri", "TEXT", false, 0, null, 1));
        _columnsContentMedia.put("local_uri", new z2.g_2.a_2("local_uri", "TEXT", false, 0, null, 1));
        _columnsContentMedia.put("status_id", new z2.g_2.a_2("status_id", "INTEGER", false, 0, null, 1));
        _columnsContentMedia.put("reason_id", new z2.g_2.a_2("reason_id", "INTEGER", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysContentMedia = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesContentMedia = new HashSet<z2.g_2.d_2>(4);
        _indicesContentMedia.add(new z2.g_2.d_2("index_content_media_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesContentMedia.add(new z2.g_2.d_2("index_content_media_download_id", false, Arrays.asList("download_id"), Arrays.asList("ASC")));
        _indicesContentMedia.add(new z2.g_2.d_2("index_content_media_download_uri", false, Arrays.asList("download_uri"), Arrays.asList("ASC")));
        _indicesContentMedia.add(new z2.g_2.d_2("index_content_media_local_uri", false, Arrays.asList("local_uri"), Arrays.asList("ASC")));
        final z2.g_2 _infoContentMedia = new z2.g_2("content_media", _columnsContentMedia, _foreignKeysContentMedia, _indicesContentMedia);
        final z2.g_2 _existingContentMedia = z2.g_2.a(_db, "content_media");
        if (! _infoContentMedia.equals(_existingContentMedia)) {
          return new a1_2.b_2(false, "content_media(com.teldelor.demo.tools.db.entity.common.ContentEntity.ContentMediaEntity).\n"
                  + " Expected:\n" + _infoContentMedia + "\n"
                  + " Found:\n" + _existingContentMedia);
        }
        // id is listed last, as in the CREATE statement, with key position 1.
        final HashMap<String, z2.g_2.a_2> _columnsAccountCustomField = new HashMap<String, z2.g_2.a_2>(5);
        _columnsAccountCustomField.put("account", new z2.g_2.a_2("account", "INTEGER", true, 0, null, 1));
        _columnsAccountCustomField.put("name", new z2.g_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsAccountCustomField.put("value", new z2.g_2.a_2("value", "TEXT", false, 0, null, 1));
        _columnsAccountCustomField.put("field_type", new z2.g_2.a_2("field_type", "TEXT", true, 0, null, 1));
        _columnsAccountCustomField.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysAccountCustomField = new HashSet<z2.g_2.b_2>(1);
        // Foreign key entries give, in order: parent table, on-delete action, on-update action,
        // child columns, parent columns. This one matches REFERENCES `visitor`(`id`) ON UPDATE NO
        // ACTION ON DELETE CASCADE.
        _foreignKeysAccountCustomField.add(new z2.g_2.b_2("visitor", "CASCADE", "NO ACTION", Arrays.asList("account"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesAccountCustomField = new HashSet<z2.g_2.d_2>(2);
        // Not unique. The column list order, account then name, is part of the index and must
        // match the CREATE INDEX statement.
        _indicesAccountCustomField.add(new z2.g_2.d_2("index_account_custom_field_account_name", false, Arrays.asList("account", "name"), Arrays.asList("ASC", "ASC")));
        _indicesAccountCustomField.add(new z2.g_2.d_2("index_account_custom_field_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoAccountCustomField = new z2.g_2("account_custom_field", _columnsAccountCustomField, _foreignKeysAccountCustomField, _indicesAccountCustomField);
        final z2.g_2 _existingAccountCustomField = z2.g_2.a(_db, "account_custom_field");
        if (! _infoAccountCustomField.equals(_existingAccountCustomField)) {
          return new a1_2.b_2(false, "account_custom_field(com.teldelor.demo.tools.db.entity.common.CustomFieldEntity).\n"
                  + " Expected:\n" + _infoAccountCustomField + "\n"
                  + " Found:\n" + _existingAccountCustomField);
        }
        // exhibitor has 34 columns; the map is sized to match.
        final HashMap<String, z2.g_2.a_2> _columnsExhibitor = new HashMap<String, z2.g_2.a_2>(34);
        _columnsExhibitor.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsExhibitor.put("account", new z2.g_2.a_2("account", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("company", new z2.g_2.a_2("company", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("country", new z2.g_2.a_2("country", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("country_id", new z2.g_2.a_2("country_id", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("city", new z2.g_2.a_2("city", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("description", new z2.g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("website", new z2.g_2.a_2("website", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("stand", new z2.g_2.a_2("stand", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("external", new z2.g_2.a_2("external", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("signature", new z2.g_2.a_2("signature", "TEXT", true, 0, null, 1));
        _columnsExhibitor.put("category", new z2.g_2.a_2("category", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("video_type", new z2.g_2.a_2("video_type", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("video_embed", new z2.g_2.a_2("video_embed", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("video_url", new z2.g_2.a_2("video_url", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("is_new", new z2.g_2.a_2("is_new", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("slug", new z2.g_2.a_2("slug", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("header_mobile", new z2.g_2.a_2("header_mobile", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("header_tablet", new z2.g_2.a_2("header_tablet", "INTEGER", false, 0, null, 1));
        _columnsExhibitor.put("about", new z2.g_2.a_2("about", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("email", new z2.g_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("address", new z2.g_2.a_2("address", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("postal", new z2.g_2.a_2("postal", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("phone", new z2.g_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("fax", new z2.g_2.a_2("fax", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("products", new z2.g_2.a_2("products", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("region", new z2.g_2.a_2("region", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("matchmaking_message", new z2.g_2.a_2("matchmaking_message", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("logo", new z2.g_2.a_2("logo", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("is_parent_exhibitor", new z2.g_2.a_2("is_parent_exhibitor", "INTEGER", true, 0, null, 1));
        _columnsExhibitor.put("is_pavilion", new z2.g_2.a_2("is_pavilion", "INTEGER", true, 0, null, 1));
        _columnsExhibitor.put("parent_exhibitor", new z2.g_2.a_2("parent_exhibitor", "INTEGER", true, 0, null, 1));
        _columnsExhibitor.put("stand_title", new z2.g_2.a_2("stand_title", "TEXT", false, 0, null, 1));
        _columnsExhibitor.put("hall_title", new z2.g_2.a_2("hall_title", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysExhibitor = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesExhibitor = new HashSet<z2.g_2.d_2>(3);
        _indicesExhibitor.add(new z2.g_2.d_2("index_exhibitor_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesExhibitor.add(new z2.g_2.d_2("index_exhibitor_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        _indicesExhibitor.add(new z2.g_2.d_2("index_exhibitor_slug", false, Arrays.asList("slug"), Arrays.asList("ASC")));
        final z2.g_2 _infoExhibitor = new z2.g_2("exhibitor", _columnsExhibitor, _foreignKeysExhibitor, _indicesExhibitor);
        final z2.g_2 _existingExhibitor = z2.g_2.a(_db, "exhibitor");
        if (! _infoExhibitor.equals(_existingExhibitor)) {
          return new a1_2.b_2(false, "exhibitor(com.teldelor.demo.tools.db.entity.common.ExhibitorEntity).\n"
                  + " Expected:\n" + _infoExhibitor + "\n"
                  + " Found:\n" + _existingExhibitor);
        }
        final HashMap<String, z2.g_2.a_2> _columnsExhibitorCategory = new HashMap<String, z2.g_2.a_2>(5);
        _columnsExhibitorCategory.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsExhibitorCategory.put("name", new z2.g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsExhibitorCategory.put("hide_meetings", new z2.g_2.a_2("hide_meetings", "INTEGER", true, 0, null, 1));
        _columnsExhibitorCategory.put("disable_buyers_list", new z2.g_2.a_2("disable_buyers_list", "INTEGER", true, 0, null, 1));
        _columnsExhibitorCategory.put("enable_table_meetings", new z2.g_2.a_2("enable_table_meetings", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysExhibitorCategory = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesExhibitorCategory = new HashSet<z2.g_2.d_2>(1);
        _indicesExhibitorCategory.add(new z2.g_2.d_2("index_exhibitor_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoExhibitorCategory = new z2.g_2("exhibitor_category", _columnsExhibitorCategory, _foreignKeysExhibitorCategory, _indicesExhibitorCategory);
        final z2.g_2 _existingExhibitorCategory = z2.g_2.a(_db, "exhibitor_category");
        if (! _infoExhibitorCategory.equals(_existingExhibitorCategory)) {
          return new a1_2.b_2(false, "exhibitor_category(com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity).\n"
                  + " Expected:\n" + _infoExhibitorCategory + "\n"
                  + " Found:\n" + _existingExhibitorCategory);
        }
        final HashMap<String, z2.g_2.a_2> _columnsHall = new HashMap<String, z2.g_2.a_2>(4);
        _columnsHall.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsHall.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsHall.put("coords", new z2.g_2.a_2("coords", "TEXT", false, 0, null, 1));
        _columnsHall.put("url", new z2.g_2.a_2("url", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysHall = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesHall = new HashSet<z2.g_2.d_2>(2);
        _indicesHall.add(new z2.g_2.d_2("index_hall_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesHall.add(new z2.g_2.d_2("index_hall_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        final z2.g_2 _infoHall = new z2.g_2("hall", _columnsHall, _foreignKeysHall, _indicesHall);
        final z2.g_2 _existingHall = z2.g_2.a(_db, "hall");
        if (! _infoHall.equals(_existingHall)) {
          return new a1_2.b_2(false, "hall(com.teldelor.demo.tools.db.entity.common.HallEntity).\n"
                  + " Expected:\n" + _infoHall + "\n"
                  + " Found:\n" + _existingHall);
        }
        final HashMap<String, z2.g_2.a_2> _columnsLanguage = new HashMap<String, z2.g_2.a_2>(2);
        _columnsLanguage.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLanguage.put("ISO_name", new z2.g_2.a_2("ISO_name", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysLanguage = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesLanguage = new HashSet<z2.g_2.d_2>(1);
        _indicesLanguage.add(new z2.g_2.d_2("index_language_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoLanguage = new z2.g_2("language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
        final z2.g_2 _existingLanguage = z2.g_2.a(_db, "language");
        if (! _infoLanguage.equals(_existingLanguage)) {
          return new a1_2.b_2(false, "language(com.teldelor.demo.tools.db.entity.common.LanguageEntity).\n"
                  + " Expected:\n" + _infoLanguage + "\n"
                  + " Found:\n" + _existingLanguage);
        }
        final HashMap<String, z2.g_2.a_2> _columnsPanel = new HashMap<String, z2.g_2.a_2>(6);
        _columnsPanel.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPanel.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsPanel.put("description", new z2.g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsPanel.put("seats", new z2.g_2.a_2("seats", "INTEGER", true, 0, null, 1));
        _columnsPanel.put("moderator", new z2.g_2.a_2("moderator", "INTEGER", false, 0, null, 1));
        _columnsPanel.put("session", new z2.g_2.a_2("session", "INTEGER", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysPanel = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesPanel = new HashSet<z2.g_2.d_2>(4);
        _indicesPanel.add(new z2.g_2.d_2("index_panel_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesPanel.add(new z2.g_2.d_2("index_panel_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesPanel.add(new z2.g_2.d_2("index_panel_description", false, Arrays.asList("description"), Arrays.asList("ASC")));
        _indicesPanel.add(new z2.g_2.d_2("index_panel_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        final z2.g_2 _infoPanel = new z2.g_2("panel", _columnsPanel, _foreignKeysPanel, _indicesPanel);
        final z2.g_2 _existingPanel = z2.g_2.a(_db, "panel");
        if (! _infoPanel.equals(_existingPanel)) {
          return new a1_2.b_2(false, "panel(com.teldelor.demo.tools.db.entity.common.PanelEntity).\n"
                  + " Expected:\n" + _infoPanel + "\n"
                  + " Found:\n" + _existingPanel);
        }
        final HashMap<String, z2.g_2.a_2> _columnsProduct = new HashMap<String, z2.g_2.a_2>(9);
        _columnsProduct.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsProduct.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsProduct.put("description", new z2.g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsProduct.put("signature", new z2.g_2.a_2("signature", "TEXT", true, 0, null, 1));
        _columnsProduct.put("video_type", new z2.g_2.a_2("video_type", "INTEGER", false, 0, null, 1));
        _columnsProduct.put("video_embed", new z2.g_2.a_2("video_embed", "TEXT", false, 0, null, 1));
        _columnsProduct.put("video_url", new z2.g_2.a_2("video_url", "TEXT", false, 0, null, 1));
        _columnsProduct.put("slug", new z2.g_2.a_2("slug", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysProduct = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesProduct = new HashSet<z2.g_2.d_2>(4);
        _indicesProduct.add(new z2.g_2.d_2("index_product_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesProduct.add(new z2.g_2.d_2("index_product_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesProduct.add(new z2.g_2.d_2("index_product_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesProduct.add(new z2.g_2.d_2("index_product_slug", false, Arrays.asList("slug"), Arrays.asList("ASC")));
        final z2.g_2 _infoProduct = new z2.g_2("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final z2.g_2 _existingProduct = z2.g_2.a(_db, "product");
        if (! _infoProduct.equals(_existingProduct)) {
          return new a1_2.b_2(false, "product(com.teldelor.demo.tools.db.entity.common.ProductEntity).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Composite key: account gets position 1 and category position 2, following PRIMARY
        // KEY(`account`, `category`).
        final HashMap<String, z2.g_2.a_2> _columnsRelationVisitorCategoryInterest = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationVisitorCategoryInterest.put("account", new z2.g_2.a_2("account", "INTEGER", true, 1, null, 1));
        _columnsRelationVisitorCategoryInterest.put("category", new z2.g_2.a_2("category", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationVisitorCategoryInterest = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesRelationVisitorCategoryInterest = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationVisitorCategoryInterest.add(new z2.g_2.d_2("index_relation_visitor_category_interest_account_category", true, Arrays.asList("account", "category"), Arrays.asList("ASC", "ASC")));
        _indicesRelationVisitorCategoryInterest.add(new z2.g_2.d_2("index_relation_visitor_category_interest_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        _indicesRelationVisitorCategoryInterest.add(new z2.g_2.d_2("index_relation_visitor_category_interest_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationVisitorCategoryInterest = new z2.g_2("relation_visitor_category_interest", _columnsRelationVisitorCategoryInterest, _foreignKeysRelationVisitorCategoryInterest, _indicesRelationVisitorCategoryInterest);
        final z2.g_2 _existingRelationVisitorCategoryInterest = z2.g_2.a(_db, "relation_visitor_category_interest");
        if (! _infoRelationVisitorCategoryInterest.equals(_existingRelationVisitorCategoryInterest)) {
          return new a1_2.b_2(false, "relation_visitor_category_interest(com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryInterestEntity).\n"
                  + " Expected:\n" + _infoRelationVisitorCategoryInterest + "\n"
                  + " Found:\n" + _existingRelationVisitorCategoryInterest);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationVisitorCategoryOwn = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationVisitorCategoryOwn.put("account", new z2.g_2.a_2("account", "INTEGER", true, 1, null, 1));
        _columnsRelationVisitorCategoryOwn.put("category", new z2.g_2.a_2("category", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationVisitorCategoryOwn = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesRelationVisitorCategoryOwn = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationVisitorCategoryOwn.add(new z2.g_2.d_2("index_relation_visitor_category_own_account_category", true, Arrays.asList("account", "category"), Arrays.asList("ASC", "ASC")));
        _indicesRelationVisitorCategoryOwn.add(new z2.g_2.d_2("index_relation_visitor_category_own_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        _indicesRelationVisitorCategoryOwn.add(new z2.g_2.d_2("index_relation_visitor_category_own_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationVisitorCategoryOwn = new z2.g_2("relation_visitor_category_own", _columnsRelationVisitorCategoryOwn, _foreignKeysRelationVisitorCategoryOwn, _indicesRelationVisitorCategoryOwn);
        final z2.g_2 _existingRelationVisitorCategoryOwn = z2.g_2.a(_db, "relation_visitor_category_own");
        if (! _infoRelationVisitorCategoryOwn.equals(_existingRelationVisitorCategoryOwn)) {
          return new a1_2.b_2(false, "relation_visitor_category_own(com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity).\n"
                  + " Expected:\n" + _infoRelationVisitorCategoryOwn + "\n"
                  + " Found:\n" + _existingRelationVisitorCategoryOwn);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationBrandCategory = new HashMap<String, z2.g_2.a_2>(2);
        // brand gets position 2 and category position 1, because the key lists category first even
        // though brand is declared first.
        _columnsRelationBrandCategory.put("brand", new z2.g_2.a_2("brand", "INTEGER", true, 2, null, 1));
        _columnsRelationBrandCategory.put("category", new z2.g_2.a_2("category", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationBrandCategory = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysRelationBrandCategory.add(new z2.g_2.b_2("brand", "CASCADE", "NO ACTION", Arrays.asList("brand"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRelationBrandCategory = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationBrandCategory.add(new z2.g_2.d_2("index_relation_brand_category_category_brand", true, Arrays.asList("category", "brand"), Arrays.asList("ASC", "ASC")));
        _indicesRelationBrandCategory.add(new z2.g_2.d_2("index_relation_brand_category_brand", false, Arrays.asList("brand"), Arrays.asList("ASC")));
        _indicesRelationBrandCategory.add(new z2.g_2.d_2("index_relation_brand_category_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationBrandCategory = new z2.g_2("relation_brand_category", _columnsRelationBrandCategory, _foreignKeysRelationBrandCategory, _indicesRelationBrandCategory);
        final z2.g_2 _existingRelationBrandCategory = z2.g_2.a(_db, "relation_brand_category");
        if (! _infoRelationBrandCategory.equals(_existingRelationBrandCategory)) {
          return new a1_2.b_2(false, "relation_brand_category(com.teldelor.demo.tools.db.entity.common.RelationBrandCategoryEntity).\n"
                  + " Expected:\n" + _infoRelationBrandCategory + "\n"
                  + " Found:\n" + _existingRelationBrandCategory);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationBrandExhibitor = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationBrandExhibitor.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationBrandExhibitor.put("brand", new z2.g_2.a_2("brand", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationBrandExhibitor = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesRelationBrandExhibitor = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationBrandExhibitor.add(new z2.g_2.d_2("index_relation_brand_exhibitor_exhibitor_brand", true, Arrays.asList("exhibitor", "brand"), Arrays.asList("ASC", "ASC")));
        _indicesRelationBrandExhibitor.add(new z2.g_2.d_2("index_relation_brand_exhibitor_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationBrandExhibitor.add(new z2.g_2.d_2("index_relation_brand_exhibitor_brand", false, Arrays.asList("brand"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationBrandExhibitor = new z2.g_2("relation_brand_exhibitor", _columnsRelationBrandExhibitor, _foreignKeysRelationBrandExhibitor, _indicesRelationBrandExhibitor);
        final z2.g_2 _existingRelationBrandExhibitor = z2.g_2.a(_db, "relation_brand_exhibitor");
        if (! _infoRelationBrandExhibitor.equals(_existingRelationBrandExhibitor)) {
          return new a1_2.b_2(false, "relation_brand_exhibitor(com.teldelor.demo.tools.db.entity.common.RelationBrandExhibitorEntity).\n"
                  + " Expected:\n" + _infoRelationBrandExhibitor + "\n"
                  + " Found:\n" + _existingRelationBrandExhibitor);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationBrandProduct = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationBrandProduct.put("product", new z2.g_2.a_2("product", "INTEGER", true, 1, null, 1));
        _columnsRelationBrandProduct.put("brand", new z2.g_2.a_2("brand", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationBrandProduct = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesRelationBrandProduct = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationBrandProduct.add(new z2.g_2.d_2("index_relation_brand_product_product_brand", true, Arrays.asList("product", "brand"), Arrays.asList("ASC", "ASC")));
        _indicesRelationBrandProduct.add(new z2.g_2.d_2("index_relation_brand_product_product", false, Arrays.asList("product"), Arrays.asList("ASC")));
        _indicesRelationBrandProduct.add(new z2.g_2.d_2("index_relation_brand_product_brand", false, Arrays.asList("brand"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationBrandProduct = new z2.g_2("relation_brand_product", _columnsRelationBrandProduct, _foreignKeysRelationBrandProduct, _indicesRelationBrandProduct);
        final z2.g_2 _existingRelationBrandProduct = z2.g_2.a(_db, "relation_brand_product");
        if (! _infoRelationBrandProduct.equals(_existingRelationBrandProduct)) {
          return new a1_2.b_2(false, "relation_brand_product(com.teldelor.demo.tools.db.entity.common.RelationBrandProductEntity).\n"
                  + " Expected:\n" + _infoRelationBrandProduct + "\n"
                  + " Found:\n" + _existingRelationBrandProduct);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationExhibitorCategory = new HashMap<String, z2.g_2.a_2>(3);
        // id is NOT NULL but has position 0 because it sits outside the key.
        _columnsRelationExhibitorCategory.put("id", new z2.g_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsRelationExhibitorCategory.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationExhibitorCategory.put("category", new z2.g_2.a_2("category", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationExhibitorCategory = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesRelationExhibitorCategory = new HashSet<z2.g_2.d_2>(6);
        _indicesRelationExhibitorCategory.add(new z2.g_2.d_2("index_relation_exhibitor_category_exhibitor_category", true, Arrays.asList("exhibitor", "category"), Arrays.asList("ASC", "ASC")));
        // rel_exh_cat_exh_index and index_relation_exhibitor_category_exhibitor cover the same
        // column. Both are listed and both are created above, so neither can be dropped from only
        // one place.
        _indicesRelationExhibitorCategory.add(new z2.g_2.d_2("rel_exh_cat_exh_index", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationExhibitorCategory.add(new z2.g_2.d_2("rel_exh_cat_cat_index", false, Arrays.asList("category"), Arrays.asList("ASC")));
        _indicesRelationExhibitorCategory.add(new z2.g_2.d_2("index_relation_exhibitor_category_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesRelationExhibitorCategory.add(new z2.g_2.d_2("index_relation_exhibitor_category_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationExhibitorCategory.add(new z2.g_2.d_2("index_relation_exhibitor_category_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationExhibitorCategory = new z2.g_2("relation_exhibitor_category", _columnsRelationExhibitorCategory, _foreignKeysRelationExhibitorCategory, _indicesRelationExhibitorCategory);
        final z2.g_2 _existingRelationExhibitorCategory = z2.g_2.a(_db, "relation_exhibitor_category");
        if (! _infoRelationExhibitorCategory.equals(_existingRelationExhibitorCategory)) {
          return new a1_2.b_2(false, "relation_exhibitor_category(com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryEntity).\n"
                  + " Expected:\n" + _infoRelationExhibitorCategory + "\n"
                  + " Found:\n" + _existingRelationExhibitorCategory);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationExhibitorImage = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationExhibitorImage.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationExhibitorImage.put("content", new z2.g_2.a_2("content", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationExhibitorImage = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysRelationExhibitorImage.add(new z2.g_2.b_2("exhibitor", "CASCADE", "NO ACTION", Arrays.asList("exhibitor"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRelationExhibitorImage = new HashSet<z2.g_2.d_2>(2);
        _indicesRelationExhibitorImage.add(new z2.g_2.d_2("index_relation_exhibitor_image_exhibitor_content", true, Arrays.asList("exhibitor", "content"), Arrays.asList("ASC", "ASC")));
        _indicesRelationExhibitorImage.add(new z2.g_2.d_2("index_relation_exhibitor_image_content", false, Arrays.asList("content"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationExhibitorImage = new z2.g_2("relation_exhibitor_image", _columnsRelationExhibitorImage, _foreignKeysRelationExhibitorImage, _indicesRelationExhibitorImage);
        final z2.g_2 _existingRelationExhibitorImage = z2.g_2.a(_db, "relation_exhibitor_image");
        if (! _infoRelationExhibitorImage.equals(_existingRelationExhibitorImage)) {
          return new a1_2.b_2(false, "relation_exhibitor_image(com.teldelor.demo.tools.db.entity.common.RelationExhibitorImageEntity).\n"
                  + " Expected:\n" + _infoRelationExhibitorImage + "\n"
                  + " Found:\n" + _existingRelationExhibitorImage);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationExhibitorMedia = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationExhibitorMedia.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationExhibitorMedia.put("content", new z2.g_2.a_2("content", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationExhibitorMedia = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysRelationExhibitorMedia.add(new z2.g_2.b_2("exhibitor", "CASCADE", "NO ACTION", Arrays.asList("exhibitor"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRelationExhibitorMedia = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationExhibitorMedia.add(new z2.g_2.d_2("index_relation_exhibitor_media_exhibitor_content", true, Arrays.asList("exhibitor", "content"), Arrays.asList("ASC", "ASC")));
        _indicesRelationExhibitorMedia.add(new z2.g_2.d_2("index_relation_exhibitor_media_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationExhibitorMedia.add(new z2.g_2.d_2("index_relation_exhibitor_media_content", false, Arrays.asList("content"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationExhibitorMedia = new z2.g_2("relation_exhibitor_media", _columnsRelationExhibitorMedia, _foreignKeysRelationExhibitorMedia, _indicesRelationExhibitorMedia);
        final z2.g_2 _existingRelationExhibitorMedia = z2.g_2.a(_db, "relation_exhibitor_media");
        if (! _infoRelationExhibitorMedia.equals(_existingRelationExhibitorMedia)) {
          return new a1_2.b_2(false, "relation_exhibitor_media(com.teldelor.demo.tools.db.entity.common.RelationExhibitorMediaEntity).\n"
                  + " Expected:\n" + _infoRelationExhibitorMedia + "\n"
                  + " Found:\n" + _existingRelationExhibitorMedia);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationProductCategory = new HashMap<String, z2.g_2.a_2>(3);
        // Here id is the whole key, so product and category have position 0.
        _columnsRelationProductCategory.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRelationProductCategory.put("product", new z2.g_2.a_2("product", "INTEGER", true, 0, null, 1));
        _columnsRelationProductCategory.put("category", new z2.g_2.a_2("category", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationProductCategory = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesRelationProductCategory = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationProductCategory.add(new z2.g_2.d_2("index_relation_product_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesRelationProductCategory.add(new z2.g_2.d_2("index_relation_product_category_product", false, Arrays.asList("product"), Arrays.asList("ASC")));
        _indicesRelationProductCategory.add(new z2.g_2.d_2("index_relation_product_category_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationProductCategory = new z2.g_2("relation_product_category", _columnsRelationProductCategory, _foreignKeysRelationProductCategory, _indicesRelationProductCategory);
        final z2.g_2 _existingRelationProductCategory = z2.g_2.a(_db, "relation_product_category");
        if (! _infoRelationProductCategory.equals(_existingRelationProductCategory)) {
          return new a1_2.b_2(false, "relation_product_category(com.teldelor.demo.tools.db.entity.common.RelationProductCategoryEntity).\n"
                  + " Expected:\n" + _infoRelationProductCategory + "\n"
                  + " Found:\n" + _existingRelationProductCategory);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationTableSpeaker = new HashMap<String, z2.g_2.a_2>(2);
        // roundtable gets 2 and speaker gets 1, following PRIMARY KEY(`speaker`, `roundtable`).
        _columnsRelationTableSpeaker.put("roundtable", new z2.g_2.a_2("roundtable", "INTEGER", true, 2, null, 1));
        _columnsRelationTableSpeaker.put("speaker", new z2.g_2.a_2("speaker", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationTableSpeaker = new HashSet<z2.g_2.b_2>(1);
        // The expected key points at round_table, not session.
        _foreignKeysRelationTableSpeaker.add(new z2.g_2.b_2("round_table", "CASCADE", "NO ACTION", Arrays.asList("roundtable"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRelationTableSpeaker = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationTableSpeaker.add(new z2.g_2.d_2("index_relation_table_speaker_speaker_roundtable", true, Arrays.asList("speaker", "roundtable"), Arrays.asList("ASC", "ASC")));
        _indicesRelationTableSpeaker.add(new z2.g_2.d_2("index_relation_table_speaker_roundtable", false, Arrays.asList("roundtable"), Arrays.asList("ASC")));
        _indicesRelationTableSpeaker.add(new z2.g_2.d_2("index_relation_table_speaker_speaker", false, Arrays.asList("speaker"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationTableSpeaker = new z2.g_2("relation_table_speaker", _columnsRelationTableSpeaker, _foreignKeysRelationTableSpeaker, _indicesRelationTableSpeaker);
        final z2.g_2 _existingRelationTableSpeaker = z2.g_2.a(_db, "relation_table_speaker");
        if (! _infoRelationTableSpeaker.equals(_existingRelationTableSpeaker)) {
          return new a1_2.b_2(false, "relation_table_speaker(com.teldelor.demo.tools.db.entity.common.RelationRoundtableSpeakerEntity).\n"
                  + " Expected:\n" + _infoRelationTableSpeaker + "\n"
                  + " Found:\n" + _existingRelationTableSpeaker);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationSessionMedia = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationSessionMedia.put("session", new z2.g_2.a_2("session", "INTEGER", true, 1, null, 1));
        _columnsRelationSessionMedia.put("content", new z2.g_2.a_2("content", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationSessionMedia = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesRelationSessionMedia = new HashSet<z2.g_2.d_2>(2);
        _indicesRelationSessionMedia.add(new z2.g_2.d_2("index_relation_session_media_session_content", true, Arrays.asList("session", "content"), Arrays.asList("ASC", "ASC")));
        _indicesRelationSessionMedia.add(new z2.g_2.d_2("index_relation_session_media_content", false, Arrays.asList("content"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationSessionMedia = new z2.g_2("relation_session_media", _columnsRelationSessionMedia, _foreignKeysRelationSessionMedia, _indicesRelationSessionMedia);
        final z2.g_2 _existingRelationSessionMedia = z2.g_2.a(_db, "relation_session_media");
        if (! _infoRelationSessionMedia.equals(_existingRelationSessionMedia)) {
          return new a1_2.b_2(false, "relation_session_media(com.teldelor.demo.tools.db.entity.common.RelationSessionImageEntity).\n"
                  + " Expected:\n" + _infoRelationSessionMedia + "\n"
                  + " Found:\n" + _existingRelationSessionMedia);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationSessionModerator = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationSessionModerator.put("session", new z2.g_2.a_2("session", "INTEGER", true, 1, null, 1));
        _columnsRelationSessionModerator.put("moderator", new z2.g_2.a_2("moderator", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationSessionModerator = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysRelationSessionModerator.add(new z2.g_2.b_2("session", "CASCADE", "NO ACTION", Arrays.asList("session"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRelationSessionModerator = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationSessionModerator.add(new z2.g_2.d_2("index_relation_session_moderator_session_moderator", true, Arrays.asList("session", "moderator"), Arrays.asList("ASC", "ASC")));
        _indicesRelationSessionModerator.add(new z2.g_2.d_2("index_relation_session_moderator_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        _indicesRelationSessionModerator.add(new z2.g_2.d_2("index_relation_session_moderator_moderator", false, Arrays.asList("moderator"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationSessionModerator = new z2.g_2("relation_session_moderator", _columnsRelationSessionModerator, _foreignKeysRelationSessionModerator, _indicesRelationSessionModerator);
        final z2.g_2 _existingRelationSessionModerator = z2.g_2.a(_db, "relation_session_moderator");
        if (! _infoRelationSessionModerator.equals(_existingRelationSessionModerator)) {
          return new a1_2.b_2(false, "relation_session_moderator(com.teldelor.demo.tools.db.entity.common.RelationSessionModeratorEntity).\n"
                  + " Expected:\n" + _infoRelationSessionModerator + "\n"
                  + " Found:\n" + _existingRelationSessionModerator);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationSpeakerSession = new HashMap<String, z2.g_2.a_2>(3);
        _columnsRelationSpeakerSession.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRelationSpeakerSession.put("speaker", new z2.g_2.a_2("speaker", "INTEGER", true, 0, null, 1));
        _columnsRelationSpeakerSession.put("session", new z2.g_2.a_2("session", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationSpeakerSession = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesRelationSpeakerSession = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationSpeakerSession.add(new z2.g_2.d_2("index_relation_speaker_session_id_speaker_session", true, Arrays.asList("id", "speaker", "session"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesRelationSpeakerSession.add(new z2.g_2.d_2("index_relation_speaker_session_speaker", false, Arrays.asList("speaker"), Arrays.asList("ASC")));
        _indicesRelationSpeakerSession.add(new z2.g_2.d_2("index_relation_speaker_session_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationSpeakerSession = new z2.g_2("relation_speaker_session", _columnsRelationSpeakerSession, _foreignKeysRelationSpeakerSession, _indicesRelationSpeakerSession);
        final z2.g_2 _existingRelationSpeakerSession = z2.g_2.a(_db, "relation_speaker_session");
        if (! _infoRelationSpeakerSession.equals(_existingRelationSpeakerSession)) {
          return new a1_2.b_2(false, "relation_speaker_session(com.teldelor.demo.tools.db.entity.common.RelationSpeakerSessionEntity).\n"
                  + " Expected:\n" + _infoRelationSpeakerSession + "\n"
                  + " Found:\n" + _existingRelationSpeakerSession);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationSponsorSession = new HashMap<String, z2.g_2.a_2>(2);
        // session gets 2 and sponsor gets 1, following PRIMARY KEY(`sponsor`, `session`).
        _columnsRelationSponsorSession.put("session", new z2.g_2.a_2("session", "INTEGER", true, 2, null, 1));
        _columnsRelationSponsorSession.put("sponsor", new z2.g_2.a_2("sponsor", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationSponsorSession = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysRelationSponsorSession.add(new z2.g_2.b_2("session", "CASCADE", "NO ACTION", Arrays.asList("session"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRelationSponsorSession = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationSponsorSession.add(new z2.g_2.d_2("index_relation_sponsor_session_sponsor_session", true, Arrays.asList("sponsor", "session"), Arrays.asList("ASC", "ASC")));
        _indicesRelationSponsorSession.add(new z2.g_2.d_2("index_relation_sponsor_session_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        _indicesRelationSponsorSession.add(new z2.g_2.d_2("index_relation_sponsor_session_sponsor", false, Arrays.asList("sponsor"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationSponsorSession = new z2.g_2("relation_sponsor_session", _columnsRelationSponsorSession, _foreignKeysRelationSponsorSession, _indicesRelationSponsorSession);
        final z2.g_2 _existingRelationSponsorSession = z2.g_2.a(_db, "relation_sponsor_session");
        if (! _infoRelationSponsorSession.equals(_existingRelationSponsorSession)) {
          return new a1_2.b_2(false, "relation_sponsor_session(com.teldelor.demo.tools.db.entity.common.RelationSponsorSessionEntity).\n"
                  + " Expected:\n" + _infoRelationSponsorSession + "\n"
                  + " Found:\n" + _existingRelationSponsorSession);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRoundTable = new HashMap<String, z2.g_2.a_2>(7);
        _columnsRoundTable.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRoundTable.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsRoundTable.put("description", new z2.g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsRoundTable.put("seats", new z2.g_2.a_2("seats", "INTEGER", true, 0, null, 1));
        _columnsRoundTable.put("moderator", new z2.g_2.a_2("moderator", "INTEGER", false, 0, null, 1));
        _columnsRoundTable.put("tags", new z2.g_2.a_2("tags", "TEXT", false, 0, null, 1));
        _columnsRoundTable.put("session", new z2.g_2.a_2("session", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRoundTable = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysRoundTable.add(new z2.g_2.b_2("session", "CASCADE", "NO ACTION", Arrays.asList("session"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRoundTable = new HashSet<z2.g_2.d_2>(5);
        _indicesRoundTable.add(new z2.g_2.d_2("index_round_table_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesRoundTable.add(new z2.g_2.d_2("index_round_table_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesRoundTable.add(new z2.g_2.d_2("index_round_table_description", false, Arrays.asList("description"), Arrays.asList("ASC")));
        _indicesRoundTable.add(new z2.g_2.d_2("index_round_table_seats", false, Arrays.asList("seats"), Arrays.asList("ASC")));
        _indicesRoundTable.add(new z2.g_2.d_2("index_round_table_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        final z2.g_2 _infoRoundTable = new z2.g_2("round_table", _columnsRoundTable, _foreignKeysRoundTable, _indicesRoundTable);
        final z2.g_2 _existingRoundTable = z2.g_2.a(_db, "round_table");
        if (! _infoRoundTable.equals(_existingRoundTable)) {
          return new a1_2.b_2(false, "round_table(com.teldelor.demo.tools.db.entity.common.RoundTableEntity).\n"
                  + " Expected:\n" + _infoRoundTable + "\n"
                  + " Found:\n" + _existingRoundTable);
        }
        final HashMap<String, z2.g_2.a_2> _columnsSector = new HashMap<String, z2.g_2.a_2>(4);
        _columnsSector.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSector.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsSector.put("hall", new z2.g_2.a_2("hall", "INTEGER", false, 0, null, 1));
        _columnsSector.put("coords", new z2.g_2.a_2("coords", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysSector = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesSector = new HashSet<z2.g_2.d_2>(3);
        _indicesSector.add(new z2.g_2.d_2("index_sector_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSector.add(new z2.g_2.d_2("index_sector_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesSector.add(new z2.g_2.d_2("index_sector_hall", false, Arrays.asList("hall"), Arrays.asList("ASC")));
        final z2.g_2 _infoSector = new z2.g_2("sector", _columnsSector, _foreignKeysSector, _indicesSector);
        final z2.g_2 _existingSector = z2.g_2.a(_db, "sector");
        if (! _infoSector.equals(_existingSector)) {
          return new a1_2.b_2(false, "sector(com.teldelor.demo.tools.db.entity.common.SectorEntity).\n"
                  + " Expected:\n" + _infoSector + "\n"
                  + " Found:\n" + _existingSector);
        }
        final HashMap<String, z2.g_2.a_2> _columnsSessionCategory = new HashMap<String, z2.g_2.a_2>(5);
        _columnsSessionCategory.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSessionCategory.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsSessionCategory.put("description", new z2.g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsSessionCategory.put("color", new z2.g_2.a_2("color", "TEXT", false, 0, null, 1));
        _columnsSessionCategory.put("order_num", new z2.g_2.a_2("order_num", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysSessionCategory = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesSessionCategory = new HashSet<z2.g_2.d_2>(5);
        _indicesSessionCategory.add(new z2.g_2.d_2("index_session_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSessionCategory.add(new z2.g_2.d_2("index_session_category_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesSessionCategory.add(new z2.g_2.d_2("index_session_category_description", false, Arrays.asList("description"), Arrays.asList("ASC")));
        _indicesSessionCategory.add(new z2.g_2.d_2("index_session_category_color", false, Arrays.asList("color"), Arrays.asList("ASC")));
        _indicesSessionCategory.add(new z2.g_2.d_2("index_session_category_order_num", false, Arrays.asList("order_num"), Arrays.asList("ASC")));
        final z2.g_2 _infoSessionCategory = new z2.g_2("session_category", _columnsSessionCategory, _foreignKeysSessionCategory, _indicesSessionCategory);
        final z2.g_2 _existingSessionCategory = z2.g_2.a(_db, "session_category");
        if (! _infoSessionCategory.equals(_existingSessionCategory)) {
          return new a1_2.b_2(false, "session_category(com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity).\n"
                  + " Expected:\n" + _infoSessionCategory + "\n"
                  + " Found:\n" + _existingSessionCategory);
        }
        // session has 27 columns and 10 indices; only index_session_id is unique.
        final HashMap<String, z2.g_2.a_2> _columnsSession = new HashMap<String, z2.g_2.a_2>(27);
        _columnsSession.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSession.put("uid", new z2.g_2.a_2("uid", "TEXT", true, 0, null, 1));
        _columnsSession.put("start", new z2.g_2.a_2("start", "INTEGER", true, 0, null, 1));
        _columnsSession.put("end", new z2.g_2.a_2("end", "INTEGER", true, 0, null, 1));
        _columnsSession.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsSession.put("description", new z2.g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsSession.put("category", new z2.g_2.a_2("category", "INTEGER", false, 0, null, 1));
        _columnsSession.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsSession.put("location", new z2.g_2.a_2("location", "TEXT", false, 0, null, 1));
        _columnsSession.put("hall", new z2.g_2.a_2("hall", "INTEGER", false, 0, null, 1));
        _columnsSession.put("price", new z2.g_2.a_2("price", "REAL", false, 0, null, 1));
        _columnsSession.put("maxTickets", new z2.g_2.a_2("maxTickets", "INTEGER", false, 0, null, 1));
        _columnsSession.put("maxSchedule", new z2.g_2.a_2("maxSchedule", "INTEGER", false, 0, null, 1));
        _columnsSession.put("roundTable", new z2.g_2.a_2("roundTable", "INTEGER", true, 0, null, 1));
        _columnsSession.put("online", new z2.g_2.a_2("online", "INTEGER", true, 0, null, 1));
        _columnsSession.put("online_type", new z2.g_2.a_2("online_type", "INTEGER", false, 0, null, 1));
        _columnsSession.put("online_external", new z2.g_2.a_2("online_external", "TEXT", false, 0, null, 1));
        _columnsSession.put("language_id", new z2.g_2.a_2("language_id", "INTEGER", true, 0, null, 1));
        _columnsSession.put("language", new z2.g_2.a_2("language", "TEXT", false, 0, null, 1));
        _columnsSession.put("type_id", new z2.g_2.a_2("type_id", "INTEGER", false, 0, null, 1));
        _columnsSession.put("visible_all", new z2.g_2.a_2("visible_all", "INTEGER", true, 0, null, 1));
        _columnsSession.put("signature", new z2.g_2.a_2("signature", "TEXT", true, 0, null, 1));
        _columnsSession.put("slug", new z2.g_2.a_2("slug", "TEXT", false, 0, null, 1));
        _columnsSession.put("active", new z2.g_2.a_2("active", "INTEGER", false, 0, null, 1));
        _columnsSession.put("sector", new z2.g_2.a_2("sector", "INTEGER", false, 0, null, 1));
        _columnsSession.put("logo_exist", new z2.g_2.a_2("logo_exist", "INTEGER", false, 0, null, 1));
        _columnsSession.put("basket_progress", new z2.g_2.a_2("basket_progress", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysSession = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesSession = new HashSet<z2.g_2.d_2>(10);
        _indicesSession.add(new z2.g_2.d_2("index_session_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSession.add(new z2.g_2.d_2("index_session_start", false, Arrays.asList("start"), Arrays.asList("ASC")));
        _indicesSession.add(new z2.g_2.d_2("index_session_end", false, Arrays.asList("end"), Arrays.asList("ASC")));
        _indicesSession.add(new z2.g_2.d_2("index_session_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesSession.add(new z2.g_2.d_2("index_session_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        _indicesSession.add(new z2.g_2.d_2("index_session_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesSession.add(new z2.g_2.d_2("index_session_location", false, Arrays.asList("location"), Arrays.asList("ASC")));
        _indicesSession.add(new z2.g_2.d_2("index_session_hall", false, Arrays.asList("hall"), Arrays.asList("ASC")));
        _indicesSession.add(new z2.g_2.d_2("index_session_slug", false, Arrays.asList("slug"), Arrays.asList("ASC")));
        _indicesSession.add(new z2.g_2.d_2("index_session_active", false, Arrays.asList("active"), Arrays.asList("ASC")));
        final z2.g_2 _infoSession = new z2.g_2("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final z2.g_2 _existingSession = z2.g_2.a(_db, "session");
        if (! _infoSession.equals(_existingSession)) {
          return new a1_2.b_2(false, "session(com.teldelor.demo.tools.db.entity.common.SessionEntity).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        final HashMap<String, z2.g_2.a_2> _columnsSponsor = new HashMap<String, z2.g_2.a_2>(9);
        _columnsSponsor.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSponsor.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsSponsor.put("website", new z2.g_2.a_2("website", "TEXT", false, 0, null, 1));
        _columnsSponsor.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsSponsor.put("partner", new z2.g_2.a_2("partner", "INTEGER", true, 0, null, 1));
        _columnsSponsor.put("enabled", new z2.g_2.a_2("enabled", "INTEGER", true, 0, null, 1));
        _columnsSponsor.put("search_mark", new z2.g_2.a_2("search_mark", "INTEGER", true, 0, null, 1));
        _columnsSponsor.put("weight", new z2.g_2.a_2("weight", "INTEGER", true, 0, null, 1));
        _columnsSponsor.put("signature", new z2.g_2.a_2("signature", "TEXT", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysSponsor = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesSponsor = new HashSet<z2.g_2.d_2>(4);
        _indicesSponsor.add(new z2.g_2.d_2("index_sponsor_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSponsor.add(new z2.g_2.d_2("index_sponsor_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesSponsor.add(new z2.g_2.d_2("index_sponsor_website", false, Arrays.asList("website"), Arrays.asList("ASC")));
        _indicesSponsor.add(new z2.g_2.d_2("index_sponsor_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        final z2.g_2 _infoSponsor = new z2.g_2("sponsor", _columnsSponsor, _foreignKeysSponsor, _indicesSponsor);
        final z2.g_2 _existingSponsor = z2.g_2.a(_db, "sponsor");
        if (! _infoSponsor.equals(_existingSponsor)) {
          return new a1_2.b_2(false, "sponsor(com.teldelor.demo.tools.db.entity.common.SponsorEntity).\n"
                  + " Expected:\n" + _infoSponsor + "\n"
                  + " Found:\n" + _existingSponsor);
        }
        final HashMap<String, z2.g_2.a_2> _columnsStand = new HashMap<String, z2.g_2.a_2>(6);
        _columnsStand.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsStand.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsStand.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsStand.put("sector", new z2.g_2.a_2("sector", "INTEGER", false, 0, null, 1));
        _columnsStand.put("hall", new z2.g_2.a_2("hall", "INTEGER", false, 0, null, 1));
        _columnsStand.put("coord", new z2.g_2.a_2("coord", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysStand = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesStand = new HashSet<z2.g_2.d_2>(5);
        _indicesStand.add(new z2.g_2.d_2("index_stand_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesStand.add(new z2.g_2.d_2("index_stand_title", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesStand.add(new z2.g_2.d_2("index_stand_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesStand.add(new z2.g_2.d_2("index_stand_sector", false, Arrays.asList("sector"), Arrays.asList("ASC")));
        _indicesStand.add(new z2.g_2.d_2("index_stand_hall", false, Arrays.asList("hall"), Arrays.asList("ASC")));
        final z2.g_2 _infoStand = new z2.g_2("stand", _columnsStand, _foreignKeysStand, _indicesStand);
        final z2.g_2 _existingStand = z2.g_2.a(_db, "stand");
        if (! _infoStand.equals(_existingStand)) {
          return new a1_2.b_2(false, "stand(com.teldelor.demo.tools.db.entity.common.StandEntity).\n"
                  + " Expected:\n" + _infoStand + "\n"
                  + " Found:\n" + _existingStand);
        }
        // user_visitor uses snake_case column names, unlike visitor; both spellings must match
        // their own CREATE statement.
        final HashMap<String, z2.g_2.a_2> _columnsUserVisitor = new HashMap<String, z2.g_2.a_2>(22);
        _columnsUserVisitor.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserVisitor.put("gender", new z2.g_2.a_2("gender", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("first_name", new z2.g_2.a_2("first_name", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("last_name", new z2.g_2.a_2("last_name", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("company", new z2.g_2.a_2("company", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("country", new z2.g_2.a_2("country", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("city", new z2.g_2.a_2("city", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("address", new z2.g_2.a_2("address", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("position", new z2.g_2.a_2("position", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("bar_code", new z2.g_2.a_2("bar_code", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", false, 0, null, 1));
        _columnsUserVisitor.put("admin", new z2.g_2.a_2("admin", "INTEGER", false, 0, null, 1));
        _columnsUserVisitor.put("badge_id", new z2.g_2.a_2("badge_id", "INTEGER", false, 0, null, 1));
        _columnsUserVisitor.put("email", new z2.g_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("phone", new z2.g_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("website", new z2.g_2.a_2("website", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("ext_barcode", new z2.g_2.a_2("ext_barcode", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("category_id", new z2.g_2.a_2("category_id", "INTEGER", false, 0, null, 1));
        _columnsUserVisitor.put("message", new z2.g_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("gdpr", new z2.g_2.a_2("gdpr", "INTEGER", true, 0, null, 1));
        _columnsUserVisitor.put("nationality", new z2.g_2.a_2("nationality", "TEXT", false, 0, null, 1));
        _columnsUserVisitor.put("signature", new z2.g_2.a_2("signature", "TEXT", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserVisitor = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserVisitor = new HashSet<z2.g_2.d_2>(2);
        _indicesUserVisitor.add(new z2.g_2.d_2("index_user_visitor_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserVisitor.add(new z2.g_2.d_2("index_user_visitor_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserVisitor = new z2.g_2("user_visitor", _columnsUserVisitor, _foreignKeysUserVisitor, _indicesUserVisitor);
        final z2.g_2 _existingUserVisitor = z2.g_2.a(_db, "user_visitor");
        if (! _infoUserVisitor.equals(_existingUserVisitor)) {
          return new a1_2.b_2(false, "user_visitor(com.teldelor.demo.tools.db.entity.user.UserAccountEntity).\n"
                  + " Expected:\n" + _infoUserVisitor + "\n"
                  + " Found:\n" + _existingUserVisitor);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserMessage = new HashMap<String, z2.g_2.a_2>(16);
        // The key is the TEXT column uuid.
        _columnsUserMessage.put("uuid", new z2.g_2.a_2("uuid", "TEXT", true, 1, null, 1));
        _columnsUserMessage.put("chat_id", new z2.g_2.a_2("chat_id", "TEXT", false, 0, null, 1));
        _columnsUserMessage.put("direction", new z2.g_2.a_2("direction", "INTEGER", false, 0, null, 1));
        _columnsUserMessage.put("message", new z2.g_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsUserMessage.put("isRead", new z2.g_2.a_2("isRead", "INTEGER", true, 0, null, 1));
        _columnsUserMessage.put("createtime", new z2.g_2.a_2("createtime", "INTEGER", false, 0, null, 1));
        _columnsUserMessage.put("correspondent", new z2.g_2.a_2("correspondent", "TEXT", true, 0, null, 1));
        _columnsUserMessage.put("link", new z2.g_2.a_2("link", "INTEGER", false, 0, null, 1));
        // id is nullable and has key position 0.
        _columnsUserMessage.put("id", new z2.g_2.a_2("id", "INTEGER", false, 0, null, 1));
        _columnsUserMessage.put("isSystem", new z2.g_2.a_2("isSystem", "INTEGER", true, 0, null, 1));
        _columnsUserMessage.put("systemType", new z2.g_2.a_2("systemType", "INTEGER", true, 0, null, 1));
        _columnsUserMessage.put("group_message_data", new z2.g_2.a_2("group_message_data", "TEXT", false, 0, null, 1));
        _columnsUserMessage.put("owner_id", new z2.g_2.a_2("owner_id", "TEXT", false, 0, null, 1));
        _columnsUserMessage.put("owner_id_long", new z2.g_2.a_2("owner_id_long", "INTEGER", false, 0, null, 1));
        _columnsUserMessage.put("sendprogress", new z2.g_2.a_2("sendprogress", "INTEGER", true, 0, null, 1));
        _columnsUserMessage.put("readsendprogress", new z2.g_2.a_2("readsendprogress", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserMessage = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserMessage = new HashSet<z2.g_2.d_2>(3);
        _indicesUserMessage.add(new z2.g_2.d_2("index_user_message_uuid", true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        _indicesUserMessage.add(new z2.g_2.d_2("index_user_message_chat_id", false, Arrays.asList("chat_id"), Arrays.asList("ASC")));
        _indicesUserMessage.add(new z2.g_2.d_2("index_user_message_owner_id", false, Arrays.asList("owner_id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserMessage = new z2.g_2("user_message", _columnsUserMessage, _foreignKeysUserMessage, _indicesUserMessage);
        final z2.g_2 _existingUserMessage = z2.g_2.a(_db, "user_message");
        if (! _infoUserMessage.equals(_existingUserMessage)) {
          return new a1_2.b_2(false, "user_message(com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity).\n"
                  + " Expected:\n" + _infoUserMessage + "\n"
                  + " Found:\n" + _existingUserMessage);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserChatCard = new HashMap<String, z2.g_2.a_2>(15);
        // The key is a TEXT id; user_group_chat_account references it.
        _columnsUserChatCard.put("id", new z2.g_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsUserChatCard.put("card_name", new z2.g_2.a_2("card_name", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("card_time", new z2.g_2.a_2("card_time", "INTEGER", false, 0, null, 1));
        _columnsUserChatCard.put("userId", new z2.g_2.a_2("userId", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("correspondent", new z2.g_2.a_2("correspondent", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("card_img", new z2.g_2.a_2("card_img", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("type", new z2.g_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("isGroup", new z2.g_2.a_2("isGroup", "INTEGER", true, 0, null, 1));
        _columnsUserChatCard.put("message", new z2.g_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("folder", new z2.g_2.a_2("folder", "TEXT", false, 0, null, 1));
        _columnsUserChatCard.put("user_cnt", new z2.g_2.a_2("user_cnt", "INTEGER", false, 0, null, 1));
        _columnsUserChatCard.put("owner", new z2.g_2.a_2("owner", "INTEGER", false, 0, null, 1));
        _columnsUserChatCard.put("messages_cnt", new z2.g_2.a_2("messages_cnt", "INTEGER", true, 0, null, 1));
        _columnsUserChatCard.put("local_deleted", new z2.g_2.a_2("local_deleted", "INTEGER", true, 0, null, 1));
        _columnsUserChatCard.put("local_created", new z2.g_2.a_2("local_created", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserChatCard = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserChatCard = new HashSet<z2.g_2.d_2>(6);
        _indicesUserChatCard.add(new z2.g_2.d_2("index_user_chat_card_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserChatCard.add(new z2.g_2.d_2("index_user_chat_card_card_name", false, Arrays.asList("card_name"), Arrays.asList("ASC")));
        _indicesUserChatCard.add(new z2.g_2.d_2("index_user_chat_card_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        _indicesUserChatCard.add(new z2.g_2.d_2("index_user_chat_card_isGroup", false, Arrays.asList("isGroup"), Arrays.asList("ASC")));
        _indicesUserChatCard.add(new z2.g_2.d_2("index_user_chat_card_local_deleted", false, Arrays.asList("local_deleted"), Arrays.asList("ASC")));
        _indicesUserChatCard.add(new z2.g_2.d_2("index_user_chat_card_local_created", false, Arrays.asList("local_created"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserChatCard = new z2.g_2("user_chat_card", _columnsUserChatCard, _foreignKeysUserChatCard, _indicesUserChatCard);
        final z2.g_2 _existingUserChatCard = z2.g_2.a(_db, "user_chat_card");
        if (! _infoUserChatCard.equals(_existingUserChatCard)) {
          return new a1_2.b_2(false, "user_chat_card(com.teldelor.demo.tools.db.entity.user.UserChatCardEntity).\n"
                  + " Expected:\n" + _infoUserChatCard + "\n"
                  + " Found:\n" + _existingUserChatCard);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserConnection = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserConnection.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserConnection = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserConnection = new HashSet<z2.g_2.d_2>(1);
        _indicesUserConnection.add(new z2.g_2.d_2("index_user_connection_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserConnection = new z2.g_2("user_connection", _columnsUserConnection, _foreignKeysUserConnection, _indicesUserConnection);
        final z2.g_2 _existingUserConnection = z2.g_2.a(_db, "user_connection");
        if (! _infoUserConnection.equals(_existingUserConnection)) {
          return new a1_2.b_2(false, "user_connection(com.teldelor.demo.tools.db.entity.user.UserConnectionEntity).\n"
                  + " Expected:\n" + _infoUserConnection + "\n"
                  + " Found:\n" + _existingUserConnection);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserConnectionExt = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserConnectionExt.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserConnectionExt = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserConnectionExt = new HashSet<z2.g_2.d_2>(1);
        _indicesUserConnectionExt.add(new z2.g_2.d_2("index_user_connection_ext_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserConnectionExt = new z2.g_2("user_connection_ext", _columnsUserConnectionExt, _foreignKeysUserConnectionExt, _indicesUserConnectionExt);
        final z2.g_2 _existingUserConnectionExt = z2.g_2.a(_db, "user_connection_ext");
        if (! _infoUserConnectionExt.equals(_existingUserConnectionExt)) {
          return new a1_2.b_2(false, "user_connection_ext(com.teldelor.demo.tools.db.entity.user.UserConnectionExtEntity).\n"
                  + " Expected:\n" + _infoUserConnectionExt + "\n"
                  + " Found:\n" + _existingUserConnectionExt);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserImage = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserImage.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserImage = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserImage = new HashSet<z2.g_2.d_2>(1);
        _indicesUserImage.add(new z2.g_2.d_2("index_user_image_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserImage = new z2.g_2("user_image", _columnsUserImage, _foreignKeysUserImage, _indicesUserImage);
        final z2.g_2 _existingUserImage = z2.g_2.a(_db, "user_image");
        if (! _infoUserImage.equals(_existingUserImage)) {
          return new a1_2.b_2(false, "user_image(com.teldelor.demo.tools.db.entity.user.UserImageEntity).\n"
                  + " Expected:\n" + _infoUserImage + "\n"
                  + " Found:\n" + _existingUserImage);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserMedia = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserMedia.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserMedia = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserMedia = new HashSet<z2.g_2.d_2>(1);
        _indicesUserMedia.add(new z2.g_2.d_2("index_user_media_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserMedia = new z2.g_2("user_media", _columnsUserMedia, _foreignKeysUserMedia, _indicesUserMedia);
        final z2.g_2 _existingUserMedia = z2.g_2.a(_db, "user_media");
        if (! _infoUserMedia.equals(_existingUserMedia)) {
          return new a1_2.b_2(false, "user_media(com.teldelor.demo.tools.db.entity.user.UserMediaEntity).\n"
                  + " Expected:\n" + _infoUserMedia + "\n"
                  + " Found:\n" + _existingUserMedia);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserMeetingGuestRelation = new HashMap<String, z2.g_2.a_2>(2);
        _columnsUserMeetingGuestRelation.put("meeting", new z2.g_2.a_2("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingGuestRelation.put("account", new z2.g_2.a_2("account", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserMeetingGuestRelation = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysUserMeetingGuestRelation.add(new z2.g_2.b_2("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserMeetingGuestRelation = new HashSet<z2.g_2.d_2>(3);
        _indicesUserMeetingGuestRelation.add(new z2.g_2.d_2("index_user_meeting_guest_relation_meeting_account", true, Arrays.asList("meeting", "account"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingGuestRelation.add(new z2.g_2.d_2("index_user_meeting_guest_relation_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingGuestRelation.add(new z2.g_2.d_2("index_user_meeting_guest_relation_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserMeetingGuestRelation = new z2.g_2("user_meeting_guest_relation", _columnsUserMeetingGuestRelation, _foreignKeysUserMeetingGuestRelation, _indicesUserMeetingGuestRelation);
        final z2.g_2 _existingUserMeetingGuestRelation = z2.g_2.a(_db, "user_meeting_guest_relation");
        if (! _infoUserMeetingGuestRelation.equals(_existingUserMeetingGuestRelation)) {
          return new a1_2.b_2(false, "user_meeting_guest_relation(com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity).\n"
                  + " Expected:\n" + _infoUserMeetingGuestRelation + "\n"
                  + " Found:\n" + _existingUserMeetingGuestRelation);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserMeetingHostRelation = new HashMap<String, z2.g_2.a_2>(2);
        _columnsUserMeetingHostRelation.put("meeting", new z2.g_2.a_2("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingHostRelation.put("account", new z2.g_2.a_2("account", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserMeetingHostRelation = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysUserMeetingHostRelation.add(new z2.g_2.b_2("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserMeetingHostRelation = new HashSet<z2.g_2.d_2>(3);
        _indicesUserMeetingHostRelation.add(new z2.g_2.d_2("index_user_meeting_host_relation_meeting_account", true, Arrays.asList("meeting", "account"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingHostRelation.add(new z2.g_2.d_2("index_user_meeting_host_relation_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingHostRelation.add(new z2.g_2.d_2("index_user_meeting_host_relation_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserMeetingHostRelation = new z2.g_2("user_meeting_host_relation", _columnsUserMeetingHostRelation, _foreignKeysUserMeetingHostRelation, _indicesUserMeetingHostRelation);
        final z2.g_2 _existingUserMeetingHostRelation = z2.g_2.a(_db, "user_meeting_host_relation");
        if (! _infoUserMeetingHostRelation.equals(_existingUserMeetingHostRelation)) {
          return new a1_2.b_2(false, "user_meeting_host_relation(com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity).\n"
                  + " Expected:\n" + _infoUserMeetingHostRelation + "\n"
                  + " Found:\n" + _existingUserMeetingHostRelation);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserMeetingCheckin = new HashMap<String, z2.g_2.a_2>(2);
        _columnsUserMeetingCheckin.put("meeting", new z2.g_2.a_2("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingCheckin.put("account", new z2.g_2.a_2("account", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserMeetingCheckin = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysUserMeetingCheckin.add(new z2.g_2.b_2("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserMeetingCheckin = new HashSet<z2.g_2.d_2>(3);
        _indicesUserMeetingCheckin.add(new z2.g_2.d_2("index_user_meeting_checkin_meeting_account", true, Arrays.asList("meeting", "account"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingCheckin.add(new z2.g_2.d_2("index_user_meeting_checkin_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingCheckin.add(new z2.g_2.d_2("index_user_meeting_checkin_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserMeetingCheckin = new z2.g_2("user_meeting_checkin", _columnsUserMeetingCheckin, _foreignKeysUserMeetingCheckin, _indicesUserMeetingCheckin);
        final z2.g_2 _existingUserMeetingCheckin = z2.g_2.a(_db, "user_meeting_checkin");
        if (! _infoUserMeetingCheckin.equals(_existingUserMeetingCheckin)) {
          return new a1_2.b_2(false, "user_meeting_checkin(com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity).\n"
                  + " Expected:\n" + _infoUserMeetingCheckin + "\n"
                  + " Found:\n" + _existingUserMeetingCheckin);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserMeeting = new HashMap<String, z2.g_2.a_2>(15);
        _columnsUserMeeting.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserMeeting.put("locked", new z2.g_2.a_2("locked", "INTEGER", true, 0, null, 1));
        _columnsUserMeeting.put("type", new z2.g_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsUserMeeting.put("host", new z2.g_2.a_2("host", "INTEGER", false, 0, null, 1));
        _columnsUserMeeting.put("guest", new z2.g_2.a_2("guest", "INTEGER", false, 0, null, 1));
        _columnsUserMeeting.put("subject", new z2.g_2.a_2("subject", "TEXT", false, 0, null, 1));
        _columnsUserMeeting.put("description", new z2.g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsUserMeeting.put("location", new z2.g_2.a_2("location", "TEXT", false, 0, null, 1));
        _columnsUserMeeting.put("start", new z2.g_2.a_2("start", "INTEGER", false, 0, null, 1));
        _columnsUserMeeting.put("end", new z2.g_2.a_2("end", "INTEGER", false, 0, null, 1));
        _columnsUserMeeting.put("status", new z2.g_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsUserMeeting.put("online", new z2.g_2.a_2("online", "INTEGER", true, 0, null, 1));
        _columnsUserMeeting.put("table", new z2.g_2.a_2("table", "INTEGER", false, 0, null, 1));
        _columnsUserMeeting.put("signature", new z2.g_2.a_2("signature", "TEXT", true, 0, null, 1));
        _columnsUserMeeting.put("organizer", new z2.g_2.a_2("organizer", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserMeeting = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserMeeting = new HashSet<z2.g_2.d_2>(6);
        _indicesUserMeeting.add(new z2.g_2.d_2("index_user_meeting_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserMeeting.add(new z2.g_2.d_2("index_user_meeting_host", false, Arrays.asList("host"), Arrays.asList("ASC")));
        _indicesUserMeeting.add(new z2.g_2.d_2("index_user_meeting_guest", false, Arrays.asList("guest"), Arrays.asList("ASC")));
        _indicesUserMeeting.add(new z2.g_2.d_2("index_user_meeting_start", false, Arrays.asList("start"), Arrays.asList("ASC")));
        _indicesUserMeeting.add(new z2.g_2.d_2("index_user_meeting_end", false, Arrays.asList("end"), Arrays.asList("ASC")));
        _indicesUserMeeting.add(new z2.g_2.d_2("index_user_meeting_table", false, Arrays.asList("table"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserMeeting = new z2.g_2("user_meeting", _columnsUserMeeting, _foreignKeysUserMeeting, _indicesUserMeeting);
        final z2.g_2 _existingUserMeeting = z2.g_2.a(_db, "user_meeting");
        if (! _infoUserMeeting.equals(_existingUserMeeting)) {
          return new a1_2.b_2(false, "user_meeting(com.teldelor.demo.tools.db.entity.user.UserMeetingEntity).\n"
                  + " Expected:\n" + _infoUserMeeting + "\n"
                  + " Found:\n" + _existingUserMeeting);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserMeetingRating = new HashMap<String, z2.g_2.a_2>(5);
        _columnsUserMeetingRating.put("meeting", new z2.g_2.a_2("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingRating.put("account", new z2.g_2.a_2("account", "INTEGER", true, 2, null, 1));
        _columnsUserMeetingRating.put("rate", new z2.g_2.a_2("rate", "INTEGER", true, 0, null, 1));
        _columnsUserMeetingRating.put("rlike", new z2.g_2.a_2("rlike", "INTEGER", true, 0, null, 1));
        _columnsUserMeetingRating.put("notes", new z2.g_2.a_2("notes", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserMeetingRating = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysUserMeetingRating.add(new z2.g_2.b_2("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserMeetingRating = new HashSet<z2.g_2.d_2>(3);
        _indicesUserMeetingRating.add(new z2.g_2.d_2("index_user_meeting_rating_meeting_account", true, Arrays.asList("meeting", "account"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingRating.add(new z2.g_2.d_2("index_user_meeting_rating_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingRating.add(new z2.g_2.d_2("index_user_meeting_rating_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserMeetingRating = new z2.g_2("user_meeting_rating", _columnsUserMeetingRating, _foreignKeysUserMeetingRating, _indicesUserMeetingRating);
        final z2.g_2 _existingUserMeetingRating = z2.g_2.a(_db, "user_meeting_rating");
        if (! _infoUserMeetingRating.equals(_existingUserMeetingRating)) {
          return new a1_2.b_2(false, "user_meeting_rating(com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity).\n"
                  + " Expected:\n" + _infoUserMeetingRating + "\n"
                  + " Found:\n" + _existingUserMeetingRating);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserNotification = new HashMap<String, z2.g_2.a_2>(14);
        _columnsUserNotification.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserNotification.put("owner", new z2.g_2.a_2("owner", "INTEGER", false, 0, null, 1));
        _columnsUserNotification.put("creator", new z2.g_2.a_2("creator", "INTEGER", false, 0, null, 1));
        _columnsUserNotification.put("text", new z2.g_2.a_2("text", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("type_id", new z2.g_2.a_2("type_id", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("readed", new z2.g_2.a_2("readed", "INTEGER", true, 0, null, 1));
        _columnsUserNotification.put("time", new z2.g_2.a_2("time", "INTEGER", false, 0, null, 1));
        _columnsUserNotification.put("info", new z2.g_2.a_2("info", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("uuid", new z2.g_2.a_2("uuid", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("actionType", new z2.g_2.a_2("actionType", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("action", new z2.g_2.a_2("action", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("vars", new z2.g_2.a_2("vars", "TEXT", false, 0, null, 1));
        _columnsUserNotification.put("action_url", new z2.g_2.a_2("action_url", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserNotification = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserNotification = new HashSet<z2.g_2.d_2>(1);
        _indicesUserNotification.add(new z2.g_2.d_2("index_user_notification_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserNotification = new z2.g_2("user_notification", _columnsUserNotification, _foreignKeysUserNotification, _indicesUserNotification);
        final z2.g_2 _existingUserNotification = z2.g_2.a(_db, "user_notification");
        if (! _infoUserNotification.equals(_existingUserNotification)) {
          return new a1_2.b_2(false, "user_notification(com.teldelor.demo.tools.db.entity.user.UserNotificationEntity).\n"
                  + " Expected:\n" + _infoUserNotification + "\n"
                  + " Found:\n" + _existingUserNotification);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserProduct = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserProduct.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserProduct = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserProduct = new HashSet<z2.g_2.d_2>(1);
        _indicesUserProduct.add(new z2.g_2.d_2("index_user_product_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserProduct = new z2.g_2("user_product", _columnsUserProduct, _foreignKeysUserProduct, _indicesUserProduct);
        final z2.g_2 _existingUserProduct = z2.g_2.a(_db, "user_product");
        if (! _infoUserProduct.equals(_existingUserProduct)) {
          return new a1_2.b_2(false, "user_product(com.teldelor.demo.tools.db.entity.user.UserProductEntity).\n"
                  + " Expected:\n" + _infoUserProduct + "\n"
                  + " Found:\n" + _existingUserProduct);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserSessionBasket = new HashMap<String, z2.g_2.a_2>(5);
        _columnsUserSessionBasket.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserSessionBasket.put("event_id", new z2.g_2.a_2("event_id", "INTEGER", true, 0, null, 1));
        _columnsUserSessionBasket.put("account_id", new z2.g_2.a_2("account_id", "INTEGER", true, 0, null, 1));
        _columnsUserSessionBasket.put("session", new z2.g_2.a_2("session", "INTEGER", true, 0, null, 1));
        _columnsUserSessionBasket.put("update_timestamp", new z2.g_2.a_2("update_timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserSessionBasket = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserSessionBasket = new HashSet<z2.g_2.d_2>(2);
        _indicesUserSessionBasket.add(new z2.g_2.d_2("index_user_session_basket_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserSessionBasket.add(new z2.g_2.d_2("index_user_session_basket_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserSessionBasket = new z2.g_2("user_session_basket", _columnsUserSessionBasket, _foreignKeysUserSessionBasket, _indicesUserSessionBasket);
        final z2.g_2 _existingUserSessionBasket = z2.g_2.a(_db, "user_session_basket");
        if (! _infoUserSessionBasket.equals(_existingUserSessionBasket)) {
          return new a1_2.b_2(false, "user_session_basket(com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity).\n"
                  + " Expected:\n" + _infoUserSessionBasket + "\n"
                  + " Found:\n" + _existingUserSessionBasket);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserSessionBought = new HashMap<String, z2.g_2.a_2>(8);
        _columnsUserSessionBought.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserSessionBought.put("session", new z2.g_2.a_2("session", "INTEGER", true, 0, null, 1));
        _columnsUserSessionBought.put("price", new z2.g_2.a_2("price", "REAL", false, 0, null, 1));
        _columnsUserSessionBought.put("tax", new z2.g_2.a_2("tax", "REAL", false, 0, null, 1));
        _columnsUserSessionBought.put("discount", new z2.g_2.a_2("discount", "REAL", false, 0, null, 1));
        _columnsUserSessionBought.put("discountId", new z2.g_2.a_2("discountId", "INTEGER", false, 0, null, 1));
        _columnsUserSessionBought.put("paymentStatus", new z2.g_2.a_2("paymentStatus", "INTEGER", false, 0, null, 1));
        _columnsUserSessionBought.put("paymentMethod", new z2.g_2.a_2("paymentMethod", "INTEGER", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserSessionBought = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserSessionBought = new HashSet<z2.g_2.d_2>(2);
        _indicesUserSessionBought.add(new z2.g_2.d_2("index_user_session_bought_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesUserSessionBought.add(new z2.g_2.d_2("index_user_session_bought_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserSessionBought = new z2.g_2("user_session_bought", _columnsUserSessionBought, _foreignKeysUserSessionBought, _indicesUserSessionBought);
        final z2.g_2 _existingUserSessionBought = z2.g_2.a(_db, "user_session_bought");
        if (! _infoUserSessionBought.equals(_existingUserSessionBought)) {
          return new a1_2.b_2(false, "user_session_bought(com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity).\n"
                  + " Expected:\n" + _infoUserSessionBought + "\n"
                  + " Found:\n" + _existingUserSessionBought);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserSession = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserSession.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserSession = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserSession = new HashSet<z2.g_2.d_2>(1);
        _indicesUserSession.add(new z2.g_2.d_2("index_user_session_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserSession = new z2.g_2("user_session", _columnsUserSession, _foreignKeysUserSession, _indicesUserSession);
        final z2.g_2 _existingUserSession = z2.g_2.a(_db, "user_session");
        if (! _infoUserSession.equals(_existingUserSession)) {
          return new a1_2.b_2(false, "user_session(com.teldelor.demo.tools.db.entity.user.UserSessionEntity).\n"
                  + " Expected:\n" + _infoUserSession + "\n"
                  + " Found:\n" + _existingUserSession);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserSessionRating = new HashMap<String, z2.g_2.a_2>(4);
        _columnsUserSessionRating.put("session", new z2.g_2.a_2("session", "INTEGER", true, 1, null, 1));
        _columnsUserSessionRating.put("rating", new z2.g_2.a_2("rating", "INTEGER", true, 0, null, 1));
        _columnsUserSessionRating.put("notes", new z2.g_2.a_2("notes", "TEXT", false, 0, null, 1));
        _columnsUserSessionRating.put("stored", new z2.g_2.a_2("stored", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserSessionRating = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserSessionRating = new HashSet<z2.g_2.d_2>(1);
        _indicesUserSessionRating.add(new z2.g_2.d_2("index_user_session_rating_session", true, Arrays.asList("session"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserSessionRating = new z2.g_2("user_session_rating", _columnsUserSessionRating, _foreignKeysUserSessionRating, _indicesUserSessionRating);
        final z2.g_2 _existingUserSessionRating = z2.g_2.a(_db, "user_session_rating");
        if (! _infoUserSessionRating.equals(_existingUserSessionRating)) {
          return new a1_2.b_2(false, "user_session_rating(com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity).\n"
                  + " Expected:\n" + _infoUserSessionRating + "\n"
                  + " Found:\n" + _existingUserSessionRating);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserVisitedStand = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserVisitedStand.put("stand", new z2.g_2.a_2("stand", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserVisitedStand = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserVisitedStand = new HashSet<z2.g_2.d_2>(1);
        _indicesUserVisitedStand.add(new z2.g_2.d_2("index_user_visited_stand_stand", true, Arrays.asList("stand"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserVisitedStand = new z2.g_2("user_visited_stand", _columnsUserVisitedStand, _foreignKeysUserVisitedStand, _indicesUserVisitedStand);
        final z2.g_2 _existingUserVisitedStand = z2.g_2.a(_db, "user_visited_stand");
        if (! _infoUserVisitedStand.equals(_existingUserVisitedStand)) {
          return new a1_2.b_2(false, "user_visited_stand(com.teldelor.demo.tools.db.entity.user.UserStandVisitedEntity).\n"
                  + " Expected:\n" + _infoUserVisitedStand + "\n"
                  + " Found:\n" + _existingUserVisitedStand);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserAccountProgress = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserAccountProgress.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserAccountProgress = new HashSet<z2.g_2.b_2>(1);
        // The foreign key maps the table's own id to visitor.id; the product, session, media,
        // image and brand progress blocks use the same shape.
        _foreignKeysUserAccountProgress.add(new z2.g_2.b_2("visitor", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserAccountProgress = new HashSet<z2.g_2.d_2>(1);
        _indicesUserAccountProgress.add(new z2.g_2.d_2("index_user_account_progress_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserAccountProgress = new z2.g_2("user_account_progress", _columnsUserAccountProgress, _foreignKeysUserAccountProgress, _indicesUserAccountProgress);
        final z2.g_2 _existingUserAccountProgress = z2.g_2.a(_db, "user_account_progress");
        if (! _infoUserAccountProgress.equals(_existingUserAccountProgress)) {
          return new a1_2.b_2(false, "user_account_progress(com.teldelor.demo.tools.db.entity.user.UserAccountProgressEntity).\n"
                  + " Expected:\n" + _infoUserAccountProgress + "\n"
                  + " Found:\n" + _existingUserAccountProgress);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserProductProgress = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserProductProgress.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserProductProgress = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysUserProductProgress.add(new z2.g_2.b_2("product", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserProductProgress = new HashSet<z2.g_2.d_2>(1);
        _indicesUserProductProgress.add(new z2.g_2.d_2("index_user_product_progress_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserProductProgress = new z2.g_2("user_product_progress", _columnsUserProductProgress, _foreignKeysUserProductProgress, _indicesUserProductProgress);
        final z2.g_2 _existingUserProductProgress = z2.g_2.a(_db, "user_product_progress");
        if (! _infoUserProductProgress.equals(_existingUserProductProgress)) {
          return new a1_2.b_2(false, "user_product_progress(com.teldelor.demo.tools.db.entity.user.UserProductProgressEntity).\n"
                  + " Expected:\n" + _infoUserProductProgress + "\n"
                  + " Found:\n" + _existingUserProductProgress);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserSessionProgress = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserSessionProgress.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserSessionProgress = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysUserSessionProgress.add(new z2.g_2.b_2("session", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserSessionProgress = new HashSet<z2.g_2.d_2>(1);
        _indicesUserSessionProgress.add(new z2.g_2.d_2("index_user_session_progress_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserSessionProgress = new z2.g_2("user_session_progress", _columnsUserSessionProgress, _foreignKeysUserSessionProgress, _indicesUserSessionProgress);
        final z2.g_2 _existingUserSessionProgress = z2.g_2.a(_db, "user_session_progress");
        if (! _infoUserSessionProgress.equals(_existingUserSessionProgress)) {
          return new a1_2.b_2(false, "user_session_progress(com.teldelor.demo.tools.db.entity.user.UserSessionProgressEntity).\n"
                  + " Expected:\n" + _infoUserSessionProgress + "\n"
                  + " Found:\n" + _existingUserSessionProgress);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserMediaProgress = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserMediaProgress.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserMediaProgress = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysUserMediaProgress.add(new z2.g_2.b_2("content_media", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserMediaProgress = new HashSet<z2.g_2.d_2>(1);
        _indicesUserMediaProgress.add(new z2.g_2.d_2("index_user_media_progress_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserMediaProgress = new z2.g_2("user_media_progress", _columnsUserMediaProgress, _foreignKeysUserMediaProgress, _indicesUserMediaProgress);
        final z2.g_2 _existingUserMediaProgress = z2.g_2.a(_db, "user_media_progress");
        if (! _infoUserMediaProgress.equals(_existingUserMediaProgress)) {
          return new a1_2.b_2(false, "user_media_progress(com.teldelor.demo.tools.db.entity.user.UserMediaProgressEntity).\n"
                  + " Expected:\n" + _infoUserMediaProgress + "\n"
                  + " Found:\n" + _existingUserMediaProgress);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserImageProgress = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserImageProgress.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserImageProgress = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysUserImageProgress.add(new z2.g_2.b_2("content_image", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserImageProgress = new HashSet<z2.g_2.d_2>(1);
        _indicesUserImageProgress.add(new z2.g_2.d_2("index_user_image_progress_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserImageProgress = new z2.g_2("user_image_progress", _columnsUserImageProgress, _foreignKeysUserImageProgress, _indicesUserImageProgress);
        final z2.g_2 _existingUserImageProgress = z2.g_2.a(_db, "user_image_progress");
        if (! _infoUserImageProgress.equals(_existingUserImageProgress)) {
          return new a1_2.b_2(false, "user_image_progress(com.teldelor.demo.tools.db.entity.user.UserImageProgressEntity).\n"
                  + " Expected:\n" + _infoUserImageProgress + "\n"
                  + " Found:\n" + _existingUserImageProgress);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserRecomendations = new HashMap<String, z2.g_2.a_2>(2);
        // kind gets position 1 and id gets 2.
        _columnsUserRecomendations.put("kind", new z2.g_2.a_2("kind", "TEXT", true, 1, null, 1));
        _columnsUserRecomendations.put("id", new z2.g_2.a_2("id", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserRecomendations = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserRecomendations = new HashSet<z2.g_2.d_2>(1);
        _indicesUserRecomendations.add(new z2.g_2.d_2("index_user_recomendations_kind_id", true, Arrays.asList("kind", "id"), Arrays.asList("ASC", "ASC")));
        final z2.g_2 _infoUserRecomendations = new z2.g_2("user_recomendations", _columnsUserRecomendations, _foreignKeysUserRecomendations, _indicesUserRecomendations);
        final z2.g_2 _existingUserRecomendations = z2.g_2.a(_db, "user_recomendations");
        if (! _infoUserRecomendations.equals(_existingUserRecomendations)) {
          return new a1_2.b_2(false, "user_recomendations(com.teldelor.demo.tools.db.entity.user.RecommendEntity).\n"
                  + " Expected:\n" + _infoUserRecomendations + "\n"
                  + " Found:\n" + _existingUserRecomendations);
        }
        // A failure from the second half is returned unchanged. A fresh true result is built only
        // when both halves pass.
        final a1_2.b_2 _result2 = onValidateSchema2(_db);
        if (!_result2.a) {
          return _result2;
        }
        return new a1_2.b_2(true, null);
      }

      // Validates the remaining tables and the views.
      private a1_2.b_2 onValidateSchema2(g_2 _db) {
        final HashMap<String, z2.g_2.a_2> _columnsMeetingCheck = new HashMap<String, z2.g_2.a_2>(3);
        _columnsMeetingCheck.put("keyHash", new z2.g_2.a_2("keyHash", "INTEGER", true, 1, null, 1));
        _columnsMeetingCheck.put("time", new z2.g_2.a_2("time", "INTEGER", true, 2, null, 1));
        _columnsMeetingCheck.put("timestamp", new z2.g_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysMeetingCheck = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesMeetingCheck = new HashSet<z2.g_2.d_2>(3);
        _indicesMeetingCheck.add(new z2.g_2.d_2("index_meeting_check_keyHash_time", true, Arrays.asList("keyHash", "time"), Arrays.asList("ASC", "ASC")));
        _indicesMeetingCheck.add(new z2.g_2.d_2("index_meeting_check_keyHash", false, Arrays.asList("keyHash"), Arrays.asList("ASC")));
        _indicesMeetingCheck.add(new z2.g_2.d_2("index_meeting_check_time", false, Arrays.asList("time"), Arrays.asList("ASC")));
        final z2.g_2 _infoMeetingCheck = new z2.g_2("meeting_check", _columnsMeetingCheck, _foreignKeysMeetingCheck, _indicesMeetingCheck);
        final z2.g_2 _existingMeetingCheck = z2.g_2.a(_db, "meeting_check");
        if (! _infoMeetingCheck.equals(_existingMeetingCheck)) {
          return new a1_2.b_2(false, "meeting_check(com.teldelor.demo.tools.db.entity.MeetingCheckTimeEntity).\n"
                  + " Expected:\n" + _infoMeetingCheck + "\n"
                  + " Found:\n" + _existingMeetingCheck);
        }
        final HashMap<String, z2.g_2.a_2> _columnsMeetingAvailable = new HashMap<String, z2.g_2.a_2>(4);
        _columnsMeetingAvailable.put("keyHash", new z2.g_2.a_2("keyHash", "INTEGER", true, 1, null, 1));
        _columnsMeetingAvailable.put("time_from", new z2.g_2.a_2("time_from", "INTEGER", true, 2, null, 1));
        // All three key parts are listed, with positions 1 to 3.
        _columnsMeetingAvailable.put("time_to", new z2.g_2.a_2("time_to", "INTEGER", true, 3, null, 1));
        _columnsMeetingAvailable.put("timestamp", new z2.g_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysMeetingAvailable = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesMeetingAvailable = new HashSet<z2.g_2.d_2>(4);
        _indicesMeetingAvailable.add(new z2.g_2.d_2("index_meeting_available_keyHash_time_from_time_to", true, Arrays.asList("keyHash", "time_from", "time_to"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesMeetingAvailable.add(new z2.g_2.d_2("index_meeting_available_keyHash", false, Arrays.asList("keyHash"), Arrays.asList("ASC")));
        _indicesMeetingAvailable.add(new z2.g_2.d_2("index_meeting_available_time_from", false, Arrays.asList("time_from"), Arrays.asList("ASC")));
        _indicesMeetingAvailable.add(new z2.g_2.d_2("index_meeting_available_time_to", false, Arrays.asList("time_to"), Arrays.asList("ASC")));
        final z2.g_2 _infoMeetingAvailable = new z2.g_2("meeting_available", _columnsMeetingAvailable, _foreignKeysMeetingAvailable, _indicesMeetingAvailable);
        final z2.g_2 _existingMeetingAvailable = z2.g_2.a(_db, "meeting_available");
        if (! _infoMeetingAvailable.equals(_existingMeetingAvailable)) {
          return new a1_2.b_2(false, "meeting_available(com.teldelor.demo.tools.db.entity.MeetingAvailableTimeEntity).\n"
                  + " Expected:\n" + _infoMeetingAvailable + "\n"
                  + " Found:\n" + _existingMeetingAvailable);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserMeetingProduct = new HashMap<String, z2.g_2.a_2>(2);
        _columnsUserMeetingProduct.put("meeting", new z2.g_2.a_2("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingProduct.put("product", new z2.g_2.a_2("product", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserMeetingProduct = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysUserMeetingProduct.add(new z2.g_2.b_2("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserMeetingProduct = new HashSet<z2.g_2.d_2>(3);
        _indicesUserMeetingProduct.add(new z2.g_2.d_2("index_user_meeting_product_meeting_product", true, Arrays.asList("meeting", "product"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingProduct.add(new z2.g_2.d_2("index_user_meeting_product_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingProduct.add(new z2.g_2.d_2("index_user_meeting_product_product", false, Arrays.asList("product"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserMeetingProduct = new z2.g_2("user_meeting_product", _columnsUserMeetingProduct, _foreignKeysUserMeetingProduct, _indicesUserMeetingProduct);
        final z2.g_2 _existingUserMeetingProduct = z2.g_2.a(_db, "user_meeting_product");
        if (! _infoUserMeetingProduct.equals(_existingUserMeetingProduct)) {
          return new a1_2.b_2(false, "user_meeting_product(com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity).\n"
                  + " Expected:\n" + _infoUserMeetingProduct + "\n"
                  + " Found:\n" + _existingUserMeetingProduct);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserMeetingMedia = new HashMap<String, z2.g_2.a_2>(2);
        _columnsUserMeetingMedia.put("meeting", new z2.g_2.a_2("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingMedia.put("media", new z2.g_2.a_2("media", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserMeetingMedia = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysUserMeetingMedia.add(new z2.g_2.b_2("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserMeetingMedia = new HashSet<z2.g_2.d_2>(3);
        _indicesUserMeetingMedia.add(new z2.g_2.d_2("index_user_meeting_media_meeting_media", true, Arrays.asList("meeting", "media"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingMedia.add(new z2.g_2.d_2("index_user_meeting_media_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingMedia.add(new z2.g_2.d_2("index_user_meeting_media_media", false, Arrays.asList("media"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserMeetingMedia = new z2.g_2("user_meeting_media", _columnsUserMeetingMedia, _foreignKeysUserMeetingMedia, _indicesUserMeetingMedia);
        final z2.g_2 _existingUserMeetingMedia = z2.g_2.a(_db, "user_meeting_media");
        if (! _infoUserMeetingMedia.equals(_existingUserMeetingMedia)) {
          return new a1_2.b_2(false, "user_meeting_media(com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity).\n"
                  + " Expected:\n" + _infoUserMeetingMedia + "\n"
                  + " Found:\n" + _existingUserMeetingMedia);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserMeetingImage = new HashMap<String, z2.g_2.a_2>(2);
        _columnsUserMeetingImage.put("meeting", new z2.g_2.a_2("meeting", "INTEGER", true, 1, null, 1));
        _columnsUserMeetingImage.put("image", new z2.g_2.a_2("image", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserMeetingImage = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysUserMeetingImage.add(new z2.g_2.b_2("user_meeting", "CASCADE", "NO ACTION", Arrays.asList("meeting"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserMeetingImage = new HashSet<z2.g_2.d_2>(3);
        _indicesUserMeetingImage.add(new z2.g_2.d_2("index_user_meeting_image_meeting_image", true, Arrays.asList("meeting", "image"), Arrays.asList("ASC", "ASC")));
        _indicesUserMeetingImage.add(new z2.g_2.d_2("index_user_meeting_image_meeting", false, Arrays.asList("meeting"), Arrays.asList("ASC")));
        _indicesUserMeetingImage.add(new z2.g_2.d_2("index_user_meeting_image_image", false, Arrays.asList("image"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserMeetingImage = new z2.g_2("user_meeting_image", _columnsUserMeetingImage, _foreignKeysUserMeetingImage, _indicesUserMeetingImage);
        final z2.g_2 _existingUserMeetingImage = z2.g_2.a(_db, "user_meeting_image");
        if (! _infoUserMeetingImage.equals(_existingUserMeetingImage)) {
          return new a1_2.b_2(false, "user_meeting_image(com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity).\n"
                  + " Expected:\n" + _infoUserMeetingImage + "\n"
                  + " Found:\n" + _existingUserMeetingImage);
        }
        final HashMap<String, z2.g_2.a_2> _columnsSessionVisibleRelation = new HashMap<String, z2.g_2.a_2>(2);
        _columnsSessionVisibleRelation.put("session", new z2.g_2.a_2("session", "INTEGER", true, 1, null, 1));
        _columnsSessionVisibleRelation.put("visible_item", new z2.g_2.a_2("visible_item", "TEXT", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysSessionVisibleRelation = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysSessionVisibleRelation.add(new z2.g_2.b_2("session", "CASCADE", "NO ACTION", Arrays.asList("session"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesSessionVisibleRelation = new HashSet<z2.g_2.d_2>(1);
        _indicesSessionVisibleRelation.add(new z2.g_2.d_2("index_session_visible_relation_session_visible_item", true, Arrays.asList("session", "visible_item"), Arrays.asList("ASC", "ASC")));
        final z2.g_2 _infoSessionVisibleRelation = new z2.g_2("session_visible_relation", _columnsSessionVisibleRelation, _foreignKeysSessionVisibleRelation, _indicesSessionVisibleRelation);
        final z2.g_2 _existingSessionVisibleRelation = z2.g_2.a(_db, "session_visible_relation");
        if (! _infoSessionVisibleRelation.equals(_existingSessionVisibleRelation)) {
          return new a1_2.b_2(false, "session_visible_relation(com.teldelor.demo.tools.db.entity.common.SessionVisibleRelationEntity).\n"
                  + " Expected:\n" + _infoSessionVisibleRelation + "\n"
                  + " Found:\n" + _existingSessionVisibleRelation);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserGroupChatAccount = new HashMap<String, z2.g_2.a_2>(9);
        _columnsUserGroupChatAccount.put("correspondent_id", new z2.g_2.a_2("correspondent_id", "TEXT", true, 1, null, 1));
        _columnsUserGroupChatAccount.put("id", new z2.g_2.a_2("id", "INTEGER", true, 2, null, 1));
        _columnsUserGroupChatAccount.put("name", new z2.g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsUserGroupChatAccount.put("image", new z2.g_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsUserGroupChatAccount.put("position", new z2.g_2.a_2("position", "TEXT", false, 0, null, 1));
        _columnsUserGroupChatAccount.put("company", new z2.g_2.a_2("company", "TEXT", false, 0, null, 1));
        _columnsUserGroupChatAccount.put("role", new z2.g_2.a_2("role", "TEXT", false, 0, null, 1));
        _columnsUserGroupChatAccount.put("type", new z2.g_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsUserGroupChatAccount.put("ro", new z2.g_2.a_2("ro", "INTEGER", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserGroupChatAccount = new HashSet<z2.g_2.b_2>(1);
        // Both sides of this key are TEXT: correspondent_id refers to user_chat_card.id.
        _foreignKeysUserGroupChatAccount.add(new z2.g_2.b_2("user_chat_card", "CASCADE", "NO ACTION", Arrays.asList("correspondent_id"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserGroupChatAccount = new HashSet<z2.g_2.d_2>(1);
        _indicesUserGroupChatAccount.add(new z2.g_2.d_2("index_user_group_chat_account_correspondent_id_id", true, Arrays.asList("correspondent_id", "id"), Arrays.asList("ASC", "ASC")));
        final z2.g_2 _infoUserGroupChatAccount = new z2.g_2("user_group_chat_account", _columnsUserGroupChatAccount, _foreignKeysUserGroupChatAccount, _indicesUserGroupChatAccount);
        final z2.g_2 _existingUserGroupChatAccount = z2.g_2.a(_db, "user_group_chat_account");
        if (! _infoUserGroupChatAccount.equals(_existingUserGroupChatAccount)) {
          return new a1_2.b_2(false, "user_group_chat_account(com.teldelor.demo.tools.db.entity.user.UserChatAccountEntity).\n"
                  + " Expected:\n" + _infoUserGroupChatAccount + "\n"
                  + " Found:\n" + _existingUserGroupChatAccount);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserBrand = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserBrand.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserBrand = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserBrand = new HashSet<z2.g_2.d_2>(1);
        _indicesUserBrand.add(new z2.g_2.d_2("index_user_brand_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserBrand = new z2.g_2("user_brand", _columnsUserBrand, _foreignKeysUserBrand, _indicesUserBrand);
        final z2.g_2 _existingUserBrand = z2.g_2.a(_db, "user_brand");
        if (! _infoUserBrand.equals(_existingUserBrand)) {
          return new a1_2.b_2(false, "user_brand(com.teldelor.demo.tools.db.entity.user.UserBrandEntity).\n"
                  + " Expected:\n" + _infoUserBrand + "\n"
                  + " Found:\n" + _existingUserBrand);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserBrandProgress = new HashMap<String, z2.g_2.a_2>(1);
        _columnsUserBrandProgress.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserBrandProgress = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysUserBrandProgress.add(new z2.g_2.b_2("brand", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesUserBrandProgress = new HashSet<z2.g_2.d_2>(1);
        _indicesUserBrandProgress.add(new z2.g_2.d_2("index_user_brand_progress_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserBrandProgress = new z2.g_2("user_brand_progress", _columnsUserBrandProgress, _foreignKeysUserBrandProgress, _indicesUserBrandProgress);
        final z2.g_2 _existingUserBrandProgress = z2.g_2.a(_db, "user_brand_progress");
        if (! _infoUserBrandProgress.equals(_existingUserBrandProgress)) {
          return new a1_2.b_2(false, "user_brand_progress(com.teldelor.demo.tools.db.entity.user.UserBrandProgressEntity).\n"
                  + " Expected:\n" + _infoUserBrandProgress + "\n"
                  + " Found:\n" + _existingUserBrandProgress);
        }
        final HashMap<String, z2.g_2.a_2> _columnsTag = new HashMap<String, z2.g_2.a_2>(3);
        _columnsTag.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTag.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsTag.put("image", new z2.g_2.a_2("image", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysTag = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesTag = new HashSet<z2.g_2.d_2>(1);
        _indicesTag.add(new z2.g_2.d_2("index_tag_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoTag = new z2.g_2("tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final z2.g_2 _existingTag = z2.g_2.a(_db, "tag");
        if (! _infoTag.equals(_existingTag)) {
          return new a1_2.b_2(false, "tag(com.teldelor.demo.tools.db.entity.common.TagEntity).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationExhibitorTag = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationExhibitorTag.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationExhibitorTag.put("tag", new z2.g_2.a_2("tag", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationExhibitorTag = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysRelationExhibitorTag.add(new z2.g_2.b_2("exhibitor", "CASCADE", "NO ACTION", Arrays.asList("exhibitor"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRelationExhibitorTag = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationExhibitorTag.add(new z2.g_2.d_2("index_relation_exhibitor_tag_exhibitor_tag", true, Arrays.asList("exhibitor", "tag"), Arrays.asList("ASC", "ASC")));
        _indicesRelationExhibitorTag.add(new z2.g_2.d_2("index_relation_exhibitor_tag_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationExhibitorTag.add(new z2.g_2.d_2("index_relation_exhibitor_tag_tag", false, Arrays.asList("tag"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationExhibitorTag = new z2.g_2("relation_exhibitor_tag", _columnsRelationExhibitorTag, _foreignKeysRelationExhibitorTag, _indicesRelationExhibitorTag);
        final z2.g_2 _existingRelationExhibitorTag = z2.g_2.a(_db, "relation_exhibitor_tag");
        if (! _infoRelationExhibitorTag.equals(_existingRelationExhibitorTag)) {
          return new a1_2.b_2(false, "relation_exhibitor_tag(com.teldelor.demo.tools.db.entity.common.RelationExhibitorTagEntity).\n"
                  + " Expected:\n" + _infoRelationExhibitorTag + "\n"
                  + " Found:\n" + _existingRelationExhibitorTag);
        }
        final HashMap<String, z2.g_2.a_2> _columnsTagSession = new HashMap<String, z2.g_2.a_2>(3);
        _columnsTagSession.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTagSession.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsTagSession.put("image", new z2.g_2.a_2("image", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysTagSession = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesTagSession = new HashSet<z2.g_2.d_2>(1);
        _indicesTagSession.add(new z2.g_2.d_2("index_tag_session_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoTagSession = new z2.g_2("tag_session", _columnsTagSession, _foreignKeysTagSession, _indicesTagSession);
        final z2.g_2 _existingTagSession = z2.g_2.a(_db, "tag_session");
        if (! _infoTagSession.equals(_existingTagSession)) {
          return new a1_2.b_2(false, "tag_session(com.teldelor.demo.tools.db.entity.common.TagSessionEntity).\n"
                  + " Expected:\n" + _infoTagSession + "\n"
                  + " Found:\n" + _existingTagSession);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationSessionTag = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationSessionTag.put("session", new z2.g_2.a_2("session", "INTEGER", true, 1, null, 1));
        _columnsRelationSessionTag.put("tag", new z2.g_2.a_2("tag", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationSessionTag = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysRelationSessionTag.add(new z2.g_2.b_2("session", "CASCADE", "NO ACTION", Arrays.asList("session"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRelationSessionTag = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationSessionTag.add(new z2.g_2.d_2("index_relation_session_tag_session_tag", true, Arrays.asList("session", "tag"), Arrays.asList("ASC", "ASC")));
        _indicesRelationSessionTag.add(new z2.g_2.d_2("index_relation_session_tag_session", false, Arrays.asList("session"), Arrays.asList("ASC")));
        _indicesRelationSessionTag.add(new z2.g_2.d_2("index_relation_session_tag_tag", false, Arrays.asList("tag"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationSessionTag = new z2.g_2("relation_session_tag", _columnsRelationSessionTag, _foreignKeysRelationSessionTag, _indicesRelationSessionTag);
        final z2.g_2 _existingRelationSessionTag = z2.g_2.a(_db, "relation_session_tag");
        if (! _infoRelationSessionTag.equals(_existingRelationSessionTag)) {
          return new a1_2.b_2(false, "relation_session_tag(com.teldelor.demo.tools.db.entity.common.RelationSessionToTagEntity).\n"
                  + " Expected:\n" + _infoRelationSessionTag + "\n"
                  + " Found:\n" + _existingRelationSessionTag);
        }
        final HashMap<String, z2.g_2.a_2> _columnsSessionType = new HashMap<String, z2.g_2.a_2>(2);
        _columnsSessionType.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSessionType.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysSessionType = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesSessionType = new HashSet<z2.g_2.d_2>(1);
        _indicesSessionType.add(new z2.g_2.d_2("index_session_type_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoSessionType = new z2.g_2("session_type", _columnsSessionType, _foreignKeysSessionType, _indicesSessionType);
        final z2.g_2 _existingSessionType = z2.g_2.a(_db, "session_type");
        if (! _infoSessionType.equals(_existingSessionType)) {
          return new a1_2.b_2(false, "session_type(com.teldelor.demo.tools.db.entity.common.SessionTypeEntity).\n"
                  + " Expected:\n" + _infoSessionType + "\n"
                  + " Found:\n" + _existingSessionType);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserBm = new HashMap<String, z2.g_2.a_2>(3);
        _columnsUserBm.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserBm.put("rank", new z2.g_2.a_2("rank", "REAL", false, 0, null, 1));
        _columnsUserBm.put("type", new z2.g_2.a_2("type", "INTEGER", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserBm = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserBm = new HashSet<z2.g_2.d_2>(1);
        _indicesUserBm.add(new z2.g_2.d_2("index_user_bm_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserBm = new z2.g_2("user_bm", _columnsUserBm, _foreignKeysUserBm, _indicesUserBm);
        final z2.g_2 _existingUserBm = z2.g_2.a(_db, "user_bm");
        if (! _infoUserBm.equals(_existingUserBm)) {
          return new a1_2.b_2(false, "user_bm(com.teldelor.demo.tools.db.entity.user.UserBMEntity).\n"
                  + " Expected:\n" + _infoUserBm + "\n"
                  + " Found:\n" + _existingUserBm);
        }
        final HashMap<String, z2.g_2.a_2> _columnsScanStore = new HashMap<String, z2.g_2.a_2>(17);
        _columnsScanStore.put("event", new z2.g_2.a_2("event", "INTEGER", true, 0, null, 1));
        _columnsScanStore.put("place", new z2.g_2.a_2("place", "INTEGER", true, 0, null, 1));
        _columnsScanStore.put("user", new z2.g_2.a_2("user", "INTEGER", true, 0, null, 1));
        _columnsScanStore.put("token", new z2.g_2.a_2("token", "TEXT", true, 0, null, 1));
        // The DEFAULT text is passed as written in the CREATE statement: "NULL" for scan_id, note
        // and file, and "0" for the counters. Columns without DEFAULT pass null. A change to a
        // DEFAULT clause must be repeated here.
        _columnsScanStore.put("scan_id", new z2.g_2.a_2("scan_id", "INTEGER", false, 0, "NULL", 1));
        _columnsScanStore.put("time", new z2.g_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsScanStore.put("account", new z2.g_2.a_2("account", "INTEGER", true, 0, null, 1));
        _columnsScanStore.put("barcode", new z2.g_2.a_2("barcode", "TEXT", true, 0, null, 1));
        _columnsScanStore.put("hot", new z2.g_2.a_2("hot", "INTEGER", true, 0, "0", 1));
        _columnsScanStore.put("statusNew", new z2.g_2.a_2("statusNew", "INTEGER", true, 0, "0", 1));
        _columnsScanStore.put("note", new z2.g_2.a_2("note", "TEXT", false, 0, "NULL", 1));
        _columnsScanStore.put("contacted", new z2.g_2.a_2("contacted", "INTEGER", true, 0, "0", 1));
        _columnsScanStore.put("category", new z2.g_2.a_2("category", "INTEGER", true, 0, "0", 1));
        _columnsScanStore.put("lead", new z2.g_2.a_2("lead", "INTEGER", true, 0, "0", 1));
        _columnsScanStore.put("file", new z2.g_2.a_2("file", "TEXT", false, 0, "NULL", 1));
        _columnsScanStore.put("sendProgress", new z2.g_2.a_2("sendProgress", "INTEGER", true, 0, "0", 1));
        // id comes last here as in the CREATE statement, with key position 1.
        _columnsScanStore.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysScanStore = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesScanStore = new HashSet<z2.g_2.d_2>(2);
        _indicesScanStore.add(new z2.g_2.d_2("index_scan_store_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        // The five-column unique index must list event, user, time, account and barcode in this
        // order.
        _indicesScanStore.add(new z2.g_2.d_2("index_scan_store_event_user_time_account_barcode", true, Arrays.asList("event", "user", "time", "account", "barcode"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        final z2.g_2 _infoScanStore = new z2.g_2("scan_store", _columnsScanStore, _foreignKeysScanStore, _indicesScanStore);
        final z2.g_2 _existingScanStore = z2.g_2.a(_db, "scan_store");
        if (! _infoScanStore.equals(_existingScanStore)) {
          return new a1_2.b_2(false, "scan_store(com.teldelor.demo.tools.db.scan.ScanEntity).\n"
                  + " Expected:\n" + _infoScanStore + "\n"
                  + " Found:\n" + _existingScanStore);
        }
        final HashMap<String, z2.g_2.a_2> _columnsScanProduct = new HashMap<String, z2.g_2.a_2>(2);
        _columnsScanProduct.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsScanProduct.put("product", new z2.g_2.a_2("product", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysScanProduct = new HashSet<z2.g_2.b_2>(1);
        // scan_product.id points at scan_store.id.
        _foreignKeysScanProduct.add(new z2.g_2.b_2("scan_store", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesScanProduct = new HashSet<z2.g_2.d_2>(1);
        _indicesScanProduct.add(new z2.g_2.d_2("index_scan_product_id_product", true, Arrays.asList("id", "product"), Arrays.asList("ASC", "ASC")));
        final z2.g_2 _infoScanProduct = new z2.g_2("scan_product", _columnsScanProduct, _foreignKeysScanProduct, _indicesScanProduct);
        final z2.g_2 _existingScanProduct = z2.g_2.a(_db, "scan_product");
        if (! _infoScanProduct.equals(_existingScanProduct)) {
          return new a1_2.b_2(false, "scan_product(com.teldelor.demo.tools.db.scan.ScanProductRelation).\n"
                  + " Expected:\n" + _infoScanProduct + "\n"
                  + " Found:\n" + _existingScanProduct);
        }
        final HashMap<String, z2.g_2.a_2> _columnsSponsorship = new HashMap<String, z2.g_2.a_2>(4);
        _columnsSponsorship.put("sponsor_id", new z2.g_2.a_2("sponsor_id", "INTEGER", true, 1, null, 1));
        _columnsSponsorship.put("list_type", new z2.g_2.a_2("list_type", "TEXT", true, 2, null, 1));
        _columnsSponsorship.put("link_type", new z2.g_2.a_2("link_type", "TEXT", true, 3, null, 1));
        _columnsSponsorship.put("link", new z2.g_2.a_2("link", "TEXT", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysSponsorship = new HashSet<z2.g_2.b_2>(1);
        // The expected key records actions and columns only. The absence of DEFERRABLE on this key
        // in the CREATE statement is not among these arguments.
        _foreignKeysSponsorship.add(new z2.g_2.b_2("sponsor", "CASCADE", "NO ACTION", Arrays.asList("sponsor_id"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesSponsorship = new HashSet<z2.g_2.d_2>(1);
        _indicesSponsorship.add(new z2.g_2.d_2("index_sponsorship_sponsor_id_list_type_link_type", true, Arrays.asList("sponsor_id", "list_type", "link_type"), Arrays.asList("ASC", "ASC", "ASC")));
        final z2.g_2 _infoSponsorship = new z2.g_2("sponsorship", _columnsSponsorship, _foreignKeysSponsorship, _indicesSponsorship);
        final z2.g_2 _existingSponsorship = z2.g_2.a(_db, "sponsorship");
        if (! _infoSponsorship.equals(_existingSponsorship)) {
          return new a1_2.b_2(false, "sponsorship(com.teldelor.demo.tools.db.entity.common.SponsorshipEntity).\n"
                  + " Expected:\n" + _infoSponsorship + "\n"
                  + " Found:\n" + _existingSponsorship);
        }
        final HashMap<String, z2.g_2.a_2> _columnsProductCustomField = new HashMap<String, z2.g_2.a_2>(5);
        _columnsProductCustomField.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsProductCustomField.put("product", new z2.g_2.a_2("product", "INTEGER", true, 0, null, 1));
        _columnsProductCustomField.put("name", new z2.g_2.a_2("name", "TEXT", true, 0, null, 1));
        // value is NOT NULL here, unlike account_custom_field.value.
        _columnsProductCustomField.put("value", new z2.g_2.a_2("value", "TEXT", true, 0, null, 1));
        _columnsProductCustomField.put("field_type", new z2.g_2.a_2("field_type", "TEXT", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysProductCustomField = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysProductCustomField.add(new z2.g_2.b_2("product", "CASCADE", "NO ACTION", Arrays.asList("product"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesProductCustomField = new HashSet<z2.g_2.d_2>(2);
        _indicesProductCustomField.add(new z2.g_2.d_2("index_product_custom_field_product_name", false, Arrays.asList("product", "name"), Arrays.asList("ASC", "ASC")));
        _indicesProductCustomField.add(new z2.g_2.d_2("index_product_custom_field_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoProductCustomField = new z2.g_2("product_custom_field", _columnsProductCustomField, _foreignKeysProductCustomField, _indicesProductCustomField);
        final z2.g_2 _existingProductCustomField = z2.g_2.a(_db, "product_custom_field");
        if (! _infoProductCustomField.equals(_existingProductCustomField)) {
          return new a1_2.b_2(false, "product_custom_field(com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity).\n"
                  + " Expected:\n" + _infoProductCustomField + "\n"
                  + " Found:\n" + _existingProductCustomField);
        }
        final HashMap<String, z2.g_2.a_2> _columnsLinkHash = new HashMap<String, z2.g_2.a_2>(3);
        _columnsLinkHash.put("hash", new z2.g_2.a_2("hash", "TEXT", false, 0, null, 1));
        _columnsLinkHash.put("filter", new z2.g_2.a_2("filter", "TEXT", false, 0, null, 1));
        _columnsLinkHash.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysLinkHash = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesLinkHash = new HashSet<z2.g_2.d_2>(3);
        _indicesLinkHash.add(new z2.g_2.d_2("index_link_hash_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        // The unique index is over two nullable columns, so it constrains only rows where both
        // values are non-null.
        _indicesLinkHash.add(new z2.g_2.d_2("index_link_hash_hash_filter", true, Arrays.asList("hash", "filter"), Arrays.asList("ASC", "ASC")));
        _indicesLinkHash.add(new z2.g_2.d_2("index_link_hash_hash", false, Arrays.asList("hash"), Arrays.asList("ASC")));
        final z2.g_2 _infoLinkHash = new z2.g_2("link_hash", _columnsLinkHash, _foreignKeysLinkHash, _indicesLinkHash);
        final z2.g_2 _existingLinkHash = z2.g_2.a(_db, "link_hash");
        if (! _infoLinkHash.equals(_existingLinkHash)) {
          return new a1_2.b_2(false, "link_hash(com.teldelor.demo.tools.db.entity.common.LinkHashEntity).\n"
                  + " Expected:\n" + _infoLinkHash + "\n"
                  + " Found:\n" + _existingLinkHash);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationExhibitorCategoryActivity = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationExhibitorCategoryActivity.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationExhibitorCategoryActivity.put("category", new z2.g_2.a_2("category", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationExhibitorCategoryActivity = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysRelationExhibitorCategoryActivity.add(new z2.g_2.b_2("exhibitor", "CASCADE", "NO ACTION", Arrays.asList("exhibitor"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRelationExhibitorCategoryActivity = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationExhibitorCategoryActivity.add(new z2.g_2.d_2("index_relation_exhibitor_category_activity_exhibitor_category", true, Arrays.asList("exhibitor", "category"), Arrays.asList("ASC", "ASC")));
        _indicesRelationExhibitorCategoryActivity.add(new z2.g_2.d_2("index_relation_exhibitor_category_activity_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationExhibitorCategoryActivity.add(new z2.g_2.d_2("index_relation_exhibitor_category_activity_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationExhibitorCategoryActivity = new z2.g_2("relation_exhibitor_category_activity", _columnsRelationExhibitorCategoryActivity, _foreignKeysRelationExhibitorCategoryActivity, _indicesRelationExhibitorCategoryActivity);
        final z2.g_2 _existingRelationExhibitorCategoryActivity = z2.g_2.a(_db, "relation_exhibitor_category_activity");
        if (! _infoRelationExhibitorCategoryActivity.equals(_existingRelationExhibitorCategoryActivity)) {
          return new a1_2.b_2(false, "relation_exhibitor_category_activity(com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryActivityEntity).\n"
                  + " Expected:\n" + _infoRelationExhibitorCategoryActivity + "\n"
                  + " Found:\n" + _existingRelationExhibitorCategoryActivity);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationExhibitorCategoryInterest = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationExhibitorCategoryInterest.put("exhibitor", new z2.g_2.a_2("exhibitor", "INTEGER", true, 1, null, 1));
        _columnsRelationExhibitorCategoryInterest.put("category", new z2.g_2.a_2("category", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationExhibitorCategoryInterest = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysRelationExhibitorCategoryInterest.add(new z2.g_2.b_2("exhibitor", "CASCADE", "NO ACTION", Arrays.asList("exhibitor"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRelationExhibitorCategoryInterest = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationExhibitorCategoryInterest.add(new z2.g_2.d_2("index_relation_exhibitor_category_interest_exhibitor_category", true, Arrays.asList("exhibitor", "category"), Arrays.asList("ASC", "ASC")));
        _indicesRelationExhibitorCategoryInterest.add(new z2.g_2.d_2("index_relation_exhibitor_category_interest_exhibitor", false, Arrays.asList("exhibitor"), Arrays.asList("ASC")));
        _indicesRelationExhibitorCategoryInterest.add(new z2.g_2.d_2("index_relation_exhibitor_category_interest_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationExhibitorCategoryInterest = new z2.g_2("relation_exhibitor_category_interest", _columnsRelationExhibitorCategoryInterest, _foreignKeysRelationExhibitorCategoryInterest, _indicesRelationExhibitorCategoryInterest);
        final z2.g_2 _existingRelationExhibitorCategoryInterest = z2.g_2.a(_db, "relation_exhibitor_category_interest");
        if (! _infoRelationExhibitorCategoryInterest.equals(_existingRelationExhibitorCategoryInterest)) {
          return new a1_2.b_2(false, "relation_exhibitor_category_interest(com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryInterestEntity).\n"
                  + " Expected:\n" + _infoRelationExhibitorCategoryInterest + "\n"
                  + " Found:\n" + _existingRelationExhibitorCategoryInterest);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationAccountRole = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationAccountRole.put("account", new z2.g_2.a_2("account", "INTEGER", true, 1, null, 1));
        _columnsRelationAccountRole.put("role", new z2.g_2.a_2("role", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationAccountRole = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysRelationAccountRole.add(new z2.g_2.b_2("visitor", "CASCADE", "NO ACTION", Arrays.asList("account"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRelationAccountRole = new HashSet<z2.g_2.d_2>(1);
        _indicesRelationAccountRole.add(new z2.g_2.d_2("index_relation_account_role_account_role", true, Arrays.asList("account", "role"), Arrays.asList("ASC", "ASC")));
        final z2.g_2 _infoRelationAccountRole = new z2.g_2("relation_account_role", _columnsRelationAccountRole, _foreignKeysRelationAccountRole, _indicesRelationAccountRole);
        final z2.g_2 _existingRelationAccountRole = z2.g_2.a(_db, "relation_account_role");
        if (! _infoRelationAccountRole.equals(_existingRelationAccountRole)) {
          return new a1_2.b_2(false, "relation_account_role(com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity).\n"
                  + " Expected:\n" + _infoRelationAccountRole + "\n"
                  + " Found:\n" + _existingRelationAccountRole);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationProductMedia = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationProductMedia.put("product", new z2.g_2.a_2("product", "INTEGER", true, 1, null, 1));
        _columnsRelationProductMedia.put("content", new z2.g_2.a_2("content", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationProductMedia = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysRelationProductMedia.add(new z2.g_2.b_2("product", "CASCADE", "NO ACTION", Arrays.asList("product"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRelationProductMedia = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationProductMedia.add(new z2.g_2.d_2("index_relation_product_media_product_content", true, Arrays.asList("product", "content"), Arrays.asList("ASC", "ASC")));
        _indicesRelationProductMedia.add(new z2.g_2.d_2("index_relation_product_media_product", false, Arrays.asList("product"), Arrays.asList("ASC")));
        _indicesRelationProductMedia.add(new z2.g_2.d_2("index_relation_product_media_content", false, Arrays.asList("content"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationProductMedia = new z2.g_2("relation_product_media", _columnsRelationProductMedia, _foreignKeysRelationProductMedia, _indicesRelationProductMedia);
        final z2.g_2 _existingRelationProductMedia = z2.g_2.a(_db, "relation_product_media");
        if (! _infoRelationProductMedia.equals(_existingRelationProductMedia)) {
          return new a1_2.b_2(false, "relation_product_media(com.teldelor.demo.tools.db.entity.common.RelationProductMediaEntity).\n"
                  + " Expected:\n" + _infoRelationProductMedia + "\n"
                  + " Found:\n" + _existingRelationProductMedia);
        }
        final HashMap<String, z2.g_2.a_2> _columnsRelationProductImage = new HashMap<String, z2.g_2.a_2>(2);
        _columnsRelationProductImage.put("product", new z2.g_2.a_2("product", "INTEGER", true, 1, null, 1));
        _columnsRelationProductImage.put("content", new z2.g_2.a_2("content", "INTEGER", true, 2, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysRelationProductImage = new HashSet<z2.g_2.b_2>(1);
        _foreignKeysRelationProductImage.add(new z2.g_2.b_2("product", "CASCADE", "NO ACTION", Arrays.asList("product"), Arrays.asList("id")));
        final HashSet<z2.g_2.d_2> _indicesRelationProductImage = new HashSet<z2.g_2.d_2>(3);
        _indicesRelationProductImage.add(new z2.g_2.d_2("index_relation_product_image_product_content", true, Arrays.asList("product", "content"), Arrays.asList("ASC", "ASC")));
        _indicesRelationProductImage.add(new z2.g_2.d_2("index_relation_product_image_product", false, Arrays.asList("product"), Arrays.asList("ASC")));
        _indicesRelationProductImage.add(new z2.g_2.d_2("index_relation_product_image_content", false, Arrays.asList("content"), Arrays.asList("ASC")));
        final z2.g_2 _infoRelationProductImage = new z2.g_2("relation_product_image", _columnsRelationProductImage, _foreignKeysRelationProductImage, _indicesRelationProductImage);
        final z2.g_2 _existingRelationProductImage = z2.g_2.a(_db, "relation_product_image");
        if (! _infoRelationProductImage.equals(_existingRelationProductImage)) {
          return new a1_2.b_2(false, "relation_product_image(com.teldelor.demo.tools.db.entity.common.RelationProductImageEntity).\n"
                  + " Expected:\n" + _infoRelationProductImage + "\n"
                  + " Found:\n" + _existingRelationProductImage);
        }
        final HashMap<String, z2.g_2.a_2> _columnsUserScannedMe = new HashMap<String, z2.g_2.a_2>(3);
        _columnsUserScannedMe.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUserScannedMe.put("account", new z2.g_2.a_2("account", "INTEGER", true, 0, null, 1));
        _columnsUserScannedMe.put("time", new z2.g_2.a_2("time", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysUserScannedMe = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesUserScannedMe = new HashSet<z2.g_2.d_2>(1);
        _indicesUserScannedMe.add(new z2.g_2.d_2("index_user_scanned_me_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoUserScannedMe = new z2.g_2("user_scanned_me", _columnsUserScannedMe, _foreignKeysUserScannedMe, _indicesUserScannedMe);
        final z2.g_2 _existingUserScannedMe = z2.g_2.a(_db, "user_scanned_me");
        if (! _infoUserScannedMe.equals(_existingUserScannedMe)) {
          return new a1_2.b_2(false, "user_scanned_me(com.teldelor.demo.tools.db.entity.user.UserScanMeEntity).\n"
                  + " Expected:\n" + _infoUserScannedMe + "\n"
                  + " Found:\n" + _existingUserScannedMe);
        }
        final HashMap<String, z2.g_2.a_2> _columnsMeetingZone = new HashMap<String, z2.g_2.a_2>(5);
        _columnsMeetingZone.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMeetingZone.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsMeetingZone.put("location", new z2.g_2.a_2("location", "TEXT", false, 0, null, 1));
        _columnsMeetingZone.put("capacity", new z2.g_2.a_2("capacity", "INTEGER", true, 0, null, 1));
        _columnsMeetingZone.put("color", new z2.g_2.a_2("color", "TEXT", false, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysMeetingZone = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesMeetingZone = new HashSet<z2.g_2.d_2>(1);
        _indicesMeetingZone.add(new z2.g_2.d_2("index_meeting_zone_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final z2.g_2 _infoMeetingZone = new z2.g_2("meeting_zone", _columnsMeetingZone, _foreignKeysMeetingZone, _indicesMeetingZone);
        final z2.g_2 _existingMeetingZone = z2.g_2.a(_db, "meeting_zone");
        if (! _infoMeetingZone.equals(_existingMeetingZone)) {
          return new a1_2.b_2(false, "meeting_zone(com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity).\n"
                  + " Expected:\n" + _infoMeetingZone + "\n"
                  + " Found:\n" + _existingMeetingZone);
        }
        final HashMap<String, z2.g_2.a_2> _columnsMeetingTable = new HashMap<String, z2.g_2.a_2>(3);
        _columnsMeetingTable.put("id", new z2.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMeetingTable.put("title", new z2.g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsMeetingTable.put("zone", new z2.g_2.a_2("zone", "INTEGER", true, 0, null, 1));
        final HashSet<z2.g_2.b_2> _foreignKeysMeetingTable = new HashSet<z2.g_2.b_2>(0);
        final HashSet<z2.g_2.d_2> _indicesMeetingTable = new HashSet<z2.g_2.d_2>(2);
        _indicesMeetingTable.add(new z2.g_2.d_2("index_meeting_table_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesMeetingTable.add(new z2.g_2.d_2("index_meeting_table_zone", false, Arrays.asList("zone"), Arrays.asList("ASC")));
        final z2.g_2 _infoMeetingTable = new z2.g_2("meeting_table", _columnsMeetingTable, _foreignKeysMeetingTable, _indicesMeetingTable);
        final z2.g_2 _existingMeetingTable = z2.g_2.a(_db, "meeting_table");
        if (! _infoMeetingTable.equals(_existingMeetingTable)) {
          return new a1_2.b_2(false, "meeting_table(com.teldelor.demo.tools.db.entity.common.MeetingTableEntity).\n"
                  + " Expected:\n" + _infoMeetingTable + "\n"
                  + " Found:\n" + _existingMeetingTable);
        }
        // A view is described by its name and full SQL. Keep this text identical to the CREATE
        // VIEW statement in createAllTables; the two are separate literals, so editing one does
        // not update the other.
        final z2.h_2 _infoExhibitorProductCategory = new z2.h_2("exhibitor_product_category", "CREATE VIEW `exhibitor_product_category` AS SELECT category.*, SUM(CASE WHEN exhibitor.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor GROUP BY category.id");
        final z2.h_2 _existingExhibitorProductCategory = z2.h_2.a(_db, "exhibitor_product_category");
        if (! _infoExhibitorProductCategory.equals(_existingExhibitorProductCategory)) {
          return new a1_2.b_2(false, "exhibitor_product_category(com.teldelor.demo.tools.db.entity.views.ExhibitorProductCategory).\n"
                  + " Expected:\n" + _infoExhibitorProductCategory + "\n"
                  + " Found:\n" + _existingExhibitorProductCategory);
        }
        final z2.h_2 _infoExhibitorProductFavoriteCategory = new z2.h_2("exhibitor_product_favorite_category", "CREATE VIEW `exhibitor_product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_connection.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_exhibitor_category ON relation_exhibitor_category.category=category.id LEFT JOIN exhibitor ON exhibitor.id=relation_exhibitor_category.exhibitor LEFT JOIN user_connection ON exhibitor.account=user_connection.id GROUP BY category.id");
        final z2.h_2 _existingExhibitorProductFavoriteCategory = z2.h_2.a(_db, "exhibitor_product_favorite_category");
        if (! _infoExhibitorProductFavoriteCategory.equals(_existingExhibitorProductFavoriteCategory)) {
          return new a1_2.b_2(false, "exhibitor_product_favorite_category(com.teldelor.demo.tools.db.entity.views.ExhibitorProductFavoriteCategory).\n"
                  + " Expected:\n" + _infoExhibitorProductFavoriteCategory + "\n"
                  + " Found:\n" + _existingExhibitorProductFavoriteCategory);
        }
        final z2.h_2 _infoProductCategory = new z2.h_2("product_category", "CREATE VIEW `product_category` AS SELECT category.*, SUM(CASE WHEN product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product GROUP BY category.id");
        final z2.h_2 _existingProductCategory = z2.h_2.a(_db, "product_category");
        if (! _infoProductCategory.equals(_existingProductCategory)) {
          return new a1_2.b_2(false, "product_category(com.teldelor.demo.tools.db.entity.views.ProductCategory).\n"
                  + " Expected:\n" + _infoProductCategory + "\n"
                  + " Found:\n" + _existingProductCategory);
        }
        final z2.h_2 _infoProductFavoriteCategory = new z2.h_2("product_favorite_category", "CREATE VIEW `product_favorite_category` AS SELECT category.*, SUM(CASE WHEN user_product.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_product_category ON relation_product_category.category=category.id LEFT JOIN product ON product.id=relation_product_category.product LEFT JOIN user_product ON user_product.id=product.id GROUP BY category.id");
        final z2.h_2 _existingProductFavoriteCategory = z2.h_2.a(_db, "product_favorite_category");
        if (! _infoProductFavoriteCategory.equals(_existingProductFavoriteCategory)) {
          return new a1_2.b_2(false, "product_favorite_category(com.teldelor.demo.tools.db.entity.views.ProductFavoriteCategory).\n"
                  + " Expected:\n" + _infoProductFavoriteCategory + "\n"
                  + " Found:\n" + _existingProductFavoriteCategory);
        }
        final z2.h_2 _infoBrandCategory = new z2.h_2("brand_category", "CREATE VIEW `brand_category` AS SELECT category.*, SUM(CASE WHEN brand.id IS NULL THEN 0 ELSE 1 END) AS items FROM category LEFT JOIN relation_brand_category ON relation_brand_category.category=category.id LEFT JOIN brand ON brand.id=relation_brand_category.brand GROUP BY category.id");
        final z2.h_2 _existingBrandCategory = z2.h_2.a(_db, "brand_category");
        if (! _infoBrandCategory.equals(_existingBrandCategory)) {
          return new a1_2.b_2(false, "brand_category(com.teldelor.demo.tools.db.entity.views.BrandCategory).\n"
                  + " Expected:\n" + _infoBrandCategory + "\n"
                  + " Found:\n" + _existingBrandCategory);
        }
        // Reached only when every remaining table and all five views matched.
        return new a1_2.b_2(true, null);
      }
    }, "5171ae1a05dbd8f82b6f850a4bc16ab2", "493f9d6438075b53375dec6ff9ca2edb");
    // _openCallback goes into the helper configuration here, together with configuration.b and
    // configuration.c; this is its only use.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final h_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }
}
