-- Stand-in for the mall service's own tables; the member table is the service's (lp-service schema.sql).
CREATE TABLE IF NOT EXISTS points_log (
    id          INT AUTO_INCREMENT PRIMARY KEY,
    member_id   INT,
    points      INT,
    remark      VARCHAR(255),
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS product_category (
    id   INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS product (
    id          INT AUTO_INCREMENT PRIMARY KEY,
    category_id INT,
    name        VARCHAR(100)
);
