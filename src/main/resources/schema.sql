CREATE TABLE IF NOT EXISTS activity (
    id               INT AUTO_INCREMENT PRIMARY KEY,
    activity_name    VARCHAR(100),
    activity_type    INT,
    status           INT,
    start_time       DATETIME,
    participants     INT NOT NULL DEFAULT 0,
    max_participants INT NOT NULL DEFAULT 0,
    version          INT NOT NULL DEFAULT 0,
    create_time      VARCHAR(19),
    update_time      VARCHAR(19),
    is_del           INT
);

CREATE TABLE IF NOT EXISTS activity_registration (
    id                  INT AUTO_INCREMENT PRIMARY KEY,
    activity_id         INT,
    activity_name       VARCHAR(100),
    member_id           INT,
    registration_time   DATETIME,
    status              INT,
    verification_number VARCHAR(32),
    verification_status VARCHAR(2),
    verification_time   DATETIME,
    is_del              INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS eb_shop_advertisement (
    id          INT AUTO_INCREMENT PRIMARY KEY,
    ad_title    VARCHAR(200),
    ad_position INT,
    status      INT,
    start_date  DATE,
    end_date    DATE,
    sort_order  INT,
    create_time DATETIME,
    is_del      INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS menu_config (
    id   INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100),
    icon VARCHAR(255),
    url  VARCHAR(255),
    sort INT
);

CREATE TABLE IF NOT EXISTS member (
    id        INT AUTO_INCREMENT PRIMARY KEY,
    nickname  VARCHAR(100),
    phone     VARCHAR(20),
    points    INT NOT NULL DEFAULT 0,
    parent_id INT
);
